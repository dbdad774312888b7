package app.repository;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * If the group's Users entry cannot be written, null is posted and the joinedGroups write never
 * runs.
 */
public final class GroupUserAddFailureListener implements OnFailureListener {
    public final GroupUserAddListener this$0;

    public GroupUserAddFailureListener(GroupUserAddListener groupUserAddListener) {
        this.this$0 = groupUserAddListener;
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.this$0.this$0.getUserErrorLiveData().setValue(null);
    }
}
