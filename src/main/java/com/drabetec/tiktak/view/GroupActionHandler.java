package com.drabetec.tiktak.view;

import androidx.navigation.fragment.NavHostFragment;

import app.main.core.model.GroupMember;
import app.main.core.ui.DeleteCancelClickListener;
import app.main.core.ui.DeleteGroupClickListener;
import app.ui.GroupCreateEditFragmentArgs;
import app.ui.GroupJoinClickListener;
import app.ui.GroupJoinObserver;
import app.ui.NoOpClickListener;
import app.viewmodel.UserGroupsViewModel;
import app.main.core.widget.alert.ConfirmDialog;
import app.main.core.widget.alert.DialogAction;

import com.yapsapp.aos.R;

import r.n.b.e;
import r.p.s_2;

import v.j;
import v.o.b.l;
import v.o.c.h;

/**
 * One handler per row action, chosen by actionIndex. The host must be a GroupsFragment and the
 * argument a GroupMember, or the cast fails.
 */
public final class GroupActionHandler extends h implements l<GroupMember, j> {

    public final Object host;
    // 0: leave, 1: open members, 2: group request, 3: delete, 4: edit
    public final int actionIndex;

    public GroupActionHandler(int actionIndex, Object o) {
        super(1);
        this.actionIndex = actionIndex;
        this.host = o;
    }

    @Override
    public final Object e(Object o) {
        // Every action returns this same value. The result is always the same, whatever the
        // action.
        j unit = j.a;
        GroupsFragment fragment;
        GroupMember group1;

        switch(this.actionIndex) {

            case 0:
                group1 = (GroupMember) o;

                fragment = (GroupsFragment)host;
                studentManageGroup(fragment, group1);
                break;
            case 1:
                group1 = (GroupMember) o;

                fragment = (GroupsFragment)host;
                openGroupDetail(fragment, group1);
                break;
            case 2:
                group1 = (GroupMember) o;

                fragment = (GroupsFragment)host;
                joinGroup(fragment, group1);
                break;
            case 3:
                group1 = (GroupMember) o;

                fragment = (GroupsFragment)host;
                deleteGroup(fragment, group1);
                break;
            case 4:
                group1 = (GroupMember) o;

                fragment = (GroupsFragment)host;
                editGroup(fragment, group1);
                break;
            // An index outside 0 to 4 throws a NullPointerException.
            default:
                throw null;
        }

        return unit;
    }

    /**
     * Leaving needs a confirmation first. The exit action keeps both the fragment and the group
     * for use after the dialog closes.
     */
    private void studentManageGroup(GroupsFragment fragment, GroupMember group) {
            e activity = fragment.requireActivity();
            String title = fragment.getString(R.string.warning);
            String message = fragment.getString(R.string.are_you_sure_to_leave_group);
            String cancelText = fragment.getString(R.string.cancel_up);
            DialogAction cancelAction = new DialogAction(cancelText, -1, NoOpClickListener.INSTANCE);
            String exitText = fragment.getString(R.string.exit_up);
            DialogAction exitAction = new DialogAction(exitText, -1,
                    new GroupJoinClickListener(fragment, group));

            new ConfirmDialog(activity, title, message, cancelAction, exitAction).show();
    }

    private void openGroupDetail(GroupsFragment fragment, GroupMember group) {
       String groupId = group.id;
       androidx.navigation.NavController navController = NavHostFragment.findNavController(fragment);

       final android.os.Bundle bundle = new android.os.Bundle();
       // This key must match the argument name the members destination reads.
       bundle.putString("groupId", groupId);

       navController.navigate(R.id.action_groupsFragment_to_groupMembersFragment2,
               bundle, null);
    }

    private void joinGroup(GroupsFragment fragment, GroupMember group) {

        UserGroupsViewModel viewModel = fragment.getViewModel();
        String groupId = group.id;
        s_2 result = new s_2<>();
        viewModel.groupRepository.leaveGroup(groupId, result);
        // getViewLifecycleOwner() throws IllegalStateException when the fragment has no view, so
        // this runs only while the list is shown.
        result.f(fragment.getViewLifecycleOwner(), new GroupJoinObserver<>(fragment, group));
    }

    private void deleteGroup(GroupsFragment fragment, GroupMember group) {

            // Only the id is passed to the delete action, not the whole group.
            String groupId = group.id;
            e activity = fragment.requireActivity();
            String title = fragment.getString(R.string.warning);
            String message = fragment.getString(R.string.are_you_sure_to_delete_group);
            String cancelText = fragment.getString(R.string.cancel_up);
            DialogAction cancelAction = new DialogAction(cancelText, -1, DeleteCancelClickListener.INSTANCE);
            String deleteText = fragment.getString(R.string.delete_up);
            DialogAction deleteAction = new DialogAction(deleteText, -1,
                    new DeleteGroupClickListener(fragment, groupId));

            new ConfirmDialog(activity, title, message, cancelAction, deleteAction).show();
    }

    private void editGroup(GroupsFragment fragment, GroupMember group) {
        // Passes the group's id, whereas creating a group opens the same destination with an empty
        // id.
        final android.os.Bundle bundle = new GroupCreateEditFragmentArgs(
                group.id).toBundle();

        fragment
                .getNavController()
                .navigate(R.id.groupCreateEditFragment, bundle, null);
    }
}
