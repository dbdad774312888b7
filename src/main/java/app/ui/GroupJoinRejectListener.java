package app.ui;

import android.view.View;

import com.drabetec.tiktak.view.GroupMembersFragment;

import app.model.UserDataWithGroupStatus;
import app.repository.GroupErrorListener;
import app.repository.JoinRequestListener;
import app.repository.UserRepository;
import app.viewmodel.GroupViewModel;

import java.util.Objects;

/**
 * Rejects one member's join request in the group whose id the fragment's group view model holds
 * when clicked.
 */
public final class GroupJoinRejectListener implements View.OnClickListener {
    public final GroupMembersFragment fragment;
    public final UserDataWithGroupStatus member;

    @Override
    public final void onClick(View view) {
        GroupMembersFragment groupMembersFragment = this.fragment;
        int defaultIndex = GroupMembersFragment.defaultIndex;
        GroupViewModel membersViewModel = groupMembersFragment.getMembersViewModel();
        String userId = this.member.id;
        String groupId = this.fragment.getGroupViewModel().groupId;
        Objects.requireNonNull(membersViewModel);
        v.o.c.g_2.e(userId, "userId");
        v.o.c.g_2.e(groupId, "groupId");
        UserRepository userRepository = membersViewModel.userRepository;
        Objects.requireNonNull(userRepository);
        v.o.c.g_2.e(userId, "userId");
        v.o.c.g_2.e(groupId, "groupId");
        g.g.c.r.f joinRequestRef = userRepository.groupReference.m(groupId).m("joinRequests").m(userId);
        v.o.c.g_2.d(joinRequestRef, "groupReference.child(gro\u2026N_REQUESTS).child(userId)");
        // The rejectedRequest/userId record with device info is written before the call on the
        // joinRequests entry is issued.
        userRepository.groupReference.m(groupId).m("rejectedRequest").m(userId).q(userRepository.buildDeviceInfo());
        // JoinRequestListener gets the same user and group ids. GroupErrorListener is attached to
        // the same call.
        joinRequestRef.p().h(new JoinRequestListener<>(userRepository, userId, groupId)).e(new GroupErrorListener(userRepository));
    }

    public GroupJoinRejectListener(GroupMembersFragment groupMembersFragment, UserDataWithGroupStatus userDataWithGroupStatus) {
        this.fragment = groupMembersFragment;
        this.member = userDataWithGroupStatus;
    }
}
