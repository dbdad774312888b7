/*
 * Failure half of the first join step. It reaches UserRepository through its GroupUserAddListener
 * parent and clears the join result, so observers read null as a failed join.
 */
package app.repository;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * If the group's Users entry cannot be written, null is posted and the joinedGroups write never
 * runs.
 */
public final class GroupUserAddFailureListener implements OnFailureListener {
    public final GroupUserAddListener parent;

    public GroupUserAddFailureListener(GroupUserAddListener groupUserAddListener) {
        this.parent = groupUserAddListener;
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.parent.repository.getJoinRequestResultLiveData().setValue(null);
    }
}
