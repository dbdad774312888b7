package app.repository;

import app.model.RequestedGroupData;
import app.ui.util.TextHelpers;

/**
 * Runs only after the join request succeeds. It confirms to the user, clears any earlier
 * removedUsers entry for this user, and then records the group under the user's joinRequests.
 */
public final class JoinRequestSuccessListener<TResult> implements g.g.a.c.j.f {
    public final JoinCodeListener parent;
    public final RequestedGroupData requestedGroup;

    public JoinRequestSuccessListener(JoinCodeListener joinCodeListener, RequestedGroupData requestedGroupData) {
        this.parent = joinCodeListener;
        this.requestedGroup = requestedGroupData;
    }

    @Override
    public void c(Object result) {
        TextHelpers.dispatchEvent(
                true, "Gruba katılma isteğiniz gönderildi.", null, 4, this.parent.result);
        this.parent.repository.groupReference.m(this.requestedGroup.groupId).m("removedUsers").m(this.parent.userId).p();
        JoinCodeListener listener = this.parent;
        listener.repository.userReference.m(listener.userId).m("joinRequests").m(this.requestedGroup.groupId).q(this.requestedGroup.groupId).h(NoOpSuccessListener2.INSTANCE).e(NoOpFailureListener2.INSTANCE);
    }
}
