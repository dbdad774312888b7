/*
 * Runs after AddJoinedGroupListener's joinedGroups write succeeds. It walks back through
 * parent.parent to the GroupUserAddListener that started the join, which holds both the repository
 * and the userId that is posted.
 */
package app.repository;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Last step of joining a group. On success the user's id is posted to getJoinRequestResultLiveData; the
 * failure listener posts null instead.
 */
public final class JoinedGroupSavedListener<TResult> implements OnSuccessListener<Void> {
    public final AddJoinedGroupListener parent;

    public JoinedGroupSavedListener(AddJoinedGroupListener addJoinedGroupListener) {
        this.parent = addJoinedGroupListener;
    }

    @Override
    public final void onSuccess(Void it) {
        GroupUserAddListener groupUserAddListener = this.parent.parent;
        groupUserAddListener.repository.getJoinRequestResultLiveData().setValue(groupUserAddListener.userId);
    }
}
