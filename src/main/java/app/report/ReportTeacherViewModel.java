/*
 * View model that reads a required post id and report count from its SavedStateHandle when
 * constructed. It builds a PostRepository over the default FirebaseDatabase instance, which the
 * sheet's delete handler uses. Both arguments are checked, and a missing one throws, so the view
 * model cannot be built without them.
 */
package app.report;

import app.camera.video.UserPrefs;
import app.repository.PostRepository;

import com.google.firebase.database.FirebaseDatabase;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ReportTeacherViewModel extends ViewModel {

  public final PostRepository repository;
  public final long numberOfReports;
  public final SavedStateHandle savedStateHandle;

  public final String postId;

  public ReportTeacherViewModel(SavedStateHandle savedStateHandle) {
    
    Intrinsics.checkNotNullParameter(savedStateHandle, "args");

    
    this.savedStateHandle = savedStateHandle;

    FirebaseDatabase instance = FirebaseDatabase.getInstance();

    Intrinsics.checkNotNullExpressionValue(instance, "FirebaseDatabase.getInstance()");
    repository = new PostRepository(instance);

    Object postIdArg = this.savedStateHandle.get("postId");

    Intrinsics.checkNotNull(postIdArg);


    postId = (java.lang.String) postIdArg;

    Object reportCountArg = this.savedStateHandle.get("numberOfReports");


    Intrinsics.checkNotNull(reportCountArg);


    // Accepts any Number and widens it to long, so an Integer 3 becomes 3L. A value that is not a
    // Number throws ClassCastException.
    numberOfReports = ((java.lang.Number) reportCountArg).longValue();

    // Creates the shared UserPrefs instance if it is absent. getUserId() is then called, but its
    // result is not stored.
    if (UserPrefs.instance == null) {
      UserPrefs.instance = new UserPrefs();

    }

    UserPrefs prefs;

    if ((prefs = UserPrefs.instance) == null) {
      prefs = new UserPrefs();

    }

    prefs.getUserId();

  }


}
