/*
 * Click handler for a group row in the groups list. The click goes through GroupsFragment's view
 * model to its userRepository. No result is observed, so the click gives no feedback of its own.
 */
package app.ui;

import android.view.View;

import app.model.SimpleGroupData;
import app.viewmodel.GroupsViewModel;
import com.drabetec.tiktak.view.GroupsFragment;

/**
 * Removes the current user from the group captured at construction when clicked.
 */
public final class GroupLeaveClickListener implements View.OnClickListener {
    public final GroupsFragment fragment;
    public final SimpleGroupData group;

    public GroupLeaveClickListener(GroupsFragment fragment, SimpleGroupData group) {
        this.fragment = fragment;
        this.group = group;
    }

    @Override
    public final void onClick(View it) {
        GroupsViewModel viewModel = this.fragment.getViewModel();
        // The user ID is read at click time, not when the listener was built.
        String userId = this.fragment.getUserId();
        // group.id is also read at click time, but the group object itself is fixed when the
        // listener is built.
        String groupId = this.group.id;
        // The third argument is always an empty string.
        viewModel.userRepository.removeUserFromGroup(userId, groupId, "");
    }
}
