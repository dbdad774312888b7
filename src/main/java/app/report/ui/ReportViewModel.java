/*
 * Holds the data the report sheet works on: repositories for reports and users, the post and group
 * ids from the navigation arguments, and the current user's id. Its report data is taken straight
 * from the report repository, so the fragment observes whatever that repository posts.
 */
package app.report.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.firebase.database.FirebaseDatabase;

import app.camera.video.UserPrefs;
import app.model.ReportData;
import app.repository.PostRepository;
import app.repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ReportViewModel extends ViewModel {
    public final SavedStateHandle navArgs;
    public final LiveData<ReportData> reportsLiveData;
    public final PostRepository reportRepository;
    public final UserRepository userRepository;
    public final String postId;
    public final String groupId;
    public final String userId;

    public ReportViewModel(SavedStateHandle navArgs) {
        Intrinsics.checkNotNullParameter(navArgs, "args");
        this.navArgs = navArgs;
        // Both repositories are built on the default FirebaseDatabase instance, so they work on
        // the same database.
        FirebaseDatabase instance = FirebaseDatabase.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseDatabase.getInstance()");
        this.reportRepository = new PostRepository(instance);
        FirebaseDatabase instance2 = FirebaseDatabase.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance2, "FirebaseDatabase.getInstance()");
        this.userRepository = new UserRepository(instance2);
        // postId and groupId must be in the arguments: a missing one throws at construction and a
        // non-String one fails the cast.
        Object postIdArg = navArgs.get("postId");
        Intrinsics.checkNotNull(postIdArg);
        this.postId = (String) postIdArg;
        Object groupIdArg = navArgs.get("groupId");
        Intrinsics.checkNotNull(groupIdArg);
        this.groupId = (String) groupIdArg;
        // This is the same object as the repository's reportResult, so anything the repository
        // posts there reaches the fragment's observer.
        this.reportsLiveData = this.reportRepository.reportResult;
        // UserPrefs is kept in a static field and created on first use; userId is read once here,
        // so a later change to it is not seen by this view model.
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs();
        }
        UserPrefs prefs = UserPrefs.instance;
        if (prefs == null) {
            prefs = new UserPrefs();
        }
        this.userId = prefs.getUserId();
    }
}
