/*
 * Runs once the group's joinRequests entry is written. It posts success to the parent's result,
 * clears the user's removedUsers record in the group, and mirrors the request under
 * User/<userId>/joinRequests/<groupId>.
 */
package app.repository;

import com.google.android.gms.tasks.OnSuccessListener;

import app.model.RequestedGroupData;
import app.ui.util.TextHelpers;

public final class JoinRequestSuccessListener<TResult> implements OnSuccessListener {
    public final JoinCodeListener parent;
    public final RequestedGroupData requestedGroup;

    public JoinRequestSuccessListener(JoinCodeListener joinCodeListener, RequestedGroupData requestedGroupData) {
        this.parent = joinCodeListener;
        this.requestedGroup = requestedGroupData;
    }

    @Override
    public void onSuccess(Object result) {
        TextHelpers.dispatchEvent(
                true, "Gruba katılma isteğiniz gönderildi.", null, 4, this.parent.result);
        // Success is posted before these two writes start, and neither write's result changes what
        // observers already received.
        this.parent.repository.groupReference.child(this.requestedGroup.groupId).child("removedUsers").child(this.parent.userId).removeValue();
        JoinCodeListener listener = this.parent;
        listener.repository.userReference.child(listener.userId).child("joinRequests").child(this.requestedGroup.groupId).setValue(this.requestedGroup.groupId).addOnSuccessListener(NoOpJoinRequestSuccessListener.instance).addOnFailureListener(NoOpJoinRequestFailureListener.instance);
    }
}
