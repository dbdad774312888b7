package app.repository;

import android.util.Log;

import app.camera.video.UserPrefs;
import app.model.GroupJoinLinkData;
import app.model.OperationResultData;
import app.model.RequestedGroupData;
import app.util.SnapshotConvertersKt;

/**
 * Turns a join-code lookup into either a join request or a failure message posted to result.
 */
public final class JoinCodeListener implements g.g.c.r.q_2 {
    public final GroupRepository repository;
    public final String code;
    public final String userId;
    public final r.p.s_2 result;

    public JoinCodeListener(GroupRepository groupRepository, String code, String userId, r.p.s_2 result) {
        this.repository = groupRepository;
        this.code = code;
        this.userId = userId;
        this.result = result;
    }

    @Override
    public void b(g.g.c.r.a snapshot) {
        OperationResultData operationResultData;
        r.p.s_2 liveData = result;

        if (snapshot.b()) {
            Iterable<g.g.c.r.a> children = snapshot.c();
            // Only the first matching group is examined, even if several share the code.
            g.g.c.r.a firstChild = (g.g.c.r.a) v.k.e.g(children);
            String groupId = SnapshotConvertersKt.getStringValue(firstChild, "groupId");
            String groupName = SnapshotConvertersKt.getGroupName(firstChild);
            boolean codeValid;
            // A group with no joinLink always counts as an invalid code.
            if (firstChild.f("joinLink")) {
                g.g.c.r.a joinLinkSnapshot = firstChild.a("joinLink");
                GroupJoinLinkData joinLink = SnapshotConvertersKt.toJoinLinkData(joinLinkSnapshot);
                long expDate = joinLink.expDate;
                if (UserPrefs.instance == null) {
                    UserPrefs.instance = new UserPrefs();
                }
                UserPrefs prefs = UserPrefs.instance;
                // Both conditions must hold: expDate later than server time, and a stored code
                // exactly equal to the entered one.
                codeValid = expDate > (prefs == null ? new UserPrefs() : prefs).getServerTime()
                        && v.o.c.g_2.a(joinLink.code, code);
            } else {
                codeValid = false;
            }
            boolean hasPendingRequest = firstChild.f("joinRequests/" + userId);
            long numberOfUsers = SnapshotConvertersKt.childCount(firstChild, "Users");
            boolean deleted = SnapshotConvertersKt.isGroupDeleted(firstChild);
            boolean member = firstChild.f("Users/" + userId);
            RequestedGroupData requestedGroup = new RequestedGroupData(groupId, groupName, codeValid, hasPendingRequest,
                    numberOfUsers, deleted, member);
            // The order sets which message wins. A deleted group reports deletion even when the
            // user is a member or the code is valid. Membership is checked before a pending
            // request.
            if (requestedGroup.isDeleted) {
                liveData = this.result;
                operationResultData = new OperationResultData(false, "Grup silinmiş.", null, 4);
            } else if (requestedGroup.isMember) {
                liveData = this.result;
                operationResultData = new OperationResultData(false, "Bu gruba zaten üyesiniz.", null, 4);
            } else if (requestedGroup.isThereAPendingRequest) {
                liveData = this.result;
                operationResultData = new OperationResultData(false, "Bu grup için önceden onay talebi göndermişsiniz.", null, 4);

            } else if (!requestedGroup.isRequestValid) {
                liveData = this.result;
                operationResultData = new OperationResultData(false, "Geçersiz ve ya süresi geçmiş kod. Lütfen yeniden deneyiniz.", null, 4);
            } else if (requestedGroup.numberOfUsers >= 30) {
                // A group takes at most 30 members
                liveData = this.result;
                operationResultData = new OperationResultData(false, "Grup limiti dolmuştur. Lütfen öğretmeninize danışın.", null, 4);
            } else if (requestedGroup.isRequestValid) {
                // Returns without posting; the success or failure listener reports instead.
                repository.groupReference.m(requestedGroup.groupId).m("joinRequests").m(userId).q(userId).h(new JoinRequestSuccessListener<>(this, requestedGroup)).e(new JoinRequestFailureListener(this));
                return;
            } else {
                liveData = this.result;
                operationResultData = new OperationResultData(false, "Girmiş olduğunuz kodun süresi geçmiştir. Lütfen öğretmenize danışın.", null, 4);
            }
        } else {
            // No match at all is reported as an invalid code.
            liveData = this.result;
            operationResultData = new OperationResultData(false, "Geçersiz kod. Lütfen tekrar deneyiniz.", null, 4);
        }
        liveData.i(operationResultData);
    }

    @Override
    public void a(g.g.c.r.b error) {
        Log.w("UserRepository", "onCancelled: ", error.b());
        String message = error.b;
        // The cancellation message is passed through as the failure text.
        result.i(new OperationResultData(false, message, null, 4));
    }
}
