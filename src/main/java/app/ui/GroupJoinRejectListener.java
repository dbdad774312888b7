/*
 * Rejects a member's pending join request on click. The member id comes from the row and the group
 * id from the fragment's navigation arguments. Under the repository's group reference it writes
 * the device info to rejectedRequest/userId and removes joinRequests/userId. Listeners from the
 * repository package receive the success or failure of the removal.
 */
package app.ui;

import android.view.View;

import com.drabetec.tiktak.view.GroupMembersFragment;

import app.model.UserDataWithGroupStatus;
import app.repository.RejectRequestFailureListener;
import app.repository.JoinRequestListener;
import app.repository.UserRepository;
import app.viewmodel.GroupViewModel;

import java.util.Objects;

import com.google.firebase.database.DatabaseReference;
import kotlin.jvm.internal.Intrinsics;

public final class GroupJoinRejectListener implements View.OnClickListener {
    public final GroupMembersFragment fragment;
    public final UserDataWithGroupStatus member;

    @Override
    public final void onClick(View view) {
        GroupMembersFragment groupMembersFragment = this.fragment;
        GroupViewModel membersViewModel = groupMembersFragment.getMembersViewModel();
        String userId = this.member.id;
        String groupId = this.fragment.getArgs().groupId;
        // The view model and both ids are checked before any database call, so a null here throws
        // and nothing is written.
        Objects.requireNonNull(membersViewModel);
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        UserRepository userRepository = membersViewModel.userRepository;
        Objects.requireNonNull(userRepository);
        // This reference is built first and kept, so its removal can be started after the
        // rejection record is written.
        DatabaseReference joinRequestRef = userRepository.groupReference.child(groupId).child("joinRequests").child(userId);
        Intrinsics.checkNotNullExpressionValue(joinRequestRef, "groupReference.child(gro\u2026N_REQUESTS).child(userId)");
        // The rejectedRequest write is started on its own before the removal, and its task gets no
        // listener, so it can succeed even when the removal fails.
        userRepository.groupReference.child(groupId).child("rejectedRequest").child(userId).setValue(userRepository.buildDeviceInfo());
        // JoinRequestListener gets the same user and group ids. RejectRequestFailureListener is attached to
        // the same call.
        joinRequestRef.removeValue().addOnSuccessListener(new JoinRequestListener<>(userRepository, userId, groupId)).addOnFailureListener(new RejectRequestFailureListener(userRepository));
    }

    public GroupJoinRejectListener(GroupMembersFragment groupMembersFragment, UserDataWithGroupStatus userDataWithGroupStatus) {
        this.fragment = groupMembersFragment;
        this.member = userDataWithGroupStatus;
    }
}
