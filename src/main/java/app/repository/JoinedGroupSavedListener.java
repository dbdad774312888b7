package app.repository;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Last step of joining a group. On success the user's id is posted to getUserErrorLiveData; the
 * failure listener posts null instead.
 */
public final class JoinedGroupSavedListener<TResult> implements OnSuccessListener<Void> {
    public final AddJoinedGroupListener this$0;

    public JoinedGroupSavedListener(AddJoinedGroupListener addJoinedGroupListener) {
        this.this$0 = addJoinedGroupListener;
    }

    @Override
    public final void onSuccess(Void it) {
        GroupUserAddListener groupUserAddListener = this.this$0.this$0;
        groupUserAddListener.this$0.getUserErrorLiveData().setValue(groupUserAddListener.$userId);
    }
}
