/*
 * Removes a group member on click. It gathers the member id, the group id from the fragment's
 * navigation arguments and the current user's id from the fragment, then passes all three to the
 * repository's removeUserFromGroup.
 */
package app.ui;

import android.view.View;

import com.drabetec.tiktak.view.GroupMembersFragment;

import app.model.UserDataWithGroupStatus;
import app.viewmodel.GroupViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Removes the clicked member from the group. The current (teacher) user's id is passed along with
 * the user and group ids.
 */
public final class GroupMemberRemoveListener implements View.OnClickListener {
    /**
     * The fragment supplies the view model, the arguments and the current user id.
     */
    public final GroupMembersFragment fragment;
    /**
     * The member whose id is removed.
     */
    public final UserDataWithGroupStatus member;

    public GroupMemberRemoveListener(GroupMembersFragment groupMembersFragment, UserDataWithGroupStatus userDataWithGroupStatus) {
        this.fragment = groupMembersFragment;
        this.member = userDataWithGroupStatus;
    }

    @Override
    public final void onClick(View view) {
        GroupMembersFragment groupMembersFragment = this.fragment;
        GroupViewModel membersViewModel = groupMembersFragment.getMembersViewModel();
        String userId = this.member.id;
        String groupId = this.fragment.getArgs().groupId;
        String teacherId = this.fragment.getUserId();
        // The view model and all three ids are checked first, so a null throws before the
        // repository is called.
        Objects.requireNonNull(membersViewModel);
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(teacherId, "teacherId");
        membersViewModel.userRepository.removeUserFromGroup(userId, groupId, teacherId);
    }
}
