/*
 * Failure listener for the joinedGroups write started by AddJoinedGroupListener. It follows parent
 * to AddJoinedGroupListener, then to GroupUserAddListener, to find the repository whose join
 * result it clears.
 */
package app.repository;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs when writing the joinedGroups entry fails and posts null. The Users entry written in the
 * earlier step stays in place.
 */
public final class JoinedGroupSaveFailureListener implements OnFailureListener {
    public final AddJoinedGroupListener parent;

    public JoinedGroupSaveFailureListener(AddJoinedGroupListener addJoinedGroupListener) {
        this.parent = addJoinedGroupListener;
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.parent.parent.repository.getJoinRequestResultLiveData().setValue(null);
    }
}
