package app.report;

import app.camera.video.UserPrefs;
import app.repository.PostRepository;

import g.g.c.r.FirebaseDatabase;

import r.p.SavedStateHandle;
import r.p.ViewModel;

import v.o.c.Intrinsics;

public final class ReportTeacherViewModel extends ViewModel {

  public final PostRepository repository;
  public final long numberOfReports;
  public final SavedStateHandle savedStateHandle;

  public final String postId;

  public ReportTeacherViewModel(SavedStateHandle savedStateHandle) {
    
    Intrinsics.e(savedStateHandle, "args");

    
    this.savedStateHandle = savedStateHandle;

    FirebaseDatabase instance = FirebaseDatabase.getInstance();

    Intrinsics.d(instance, "FirebaseDatabase.getInstance()");
    repository = new PostRepository(instance);

    // The saved state must contain "postId" as a String and "numberOfReports" as any Number. A
    // fractional count is truncated by longValue, for example 2.9 becomes 2.
    Object obj = this.savedStateHandle.a.get("postId");

    Intrinsics.c(obj);


    postId = (java.lang.String) obj;

    Object obj1 = this.savedStateHandle.a.get("numberOfReports");


    Intrinsics.c(obj1);


    numberOfReports = ((java.lang.Number) obj1).longValue();

    // Creates the shared UserPrefs instance when none exists yet, so later access to it finds an
    // object.
    if (UserPrefs.instance == null) {
      UserPrefs.instance = new UserPrefs();

    }

    UserPrefs instance2;

    if ((instance2 = UserPrefs.instance) == null) {
      instance2 = new UserPrefs();

    }

    instance2.getUserId();

  }


}
