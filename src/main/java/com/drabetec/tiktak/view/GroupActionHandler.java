/*
 * Runs one of five group-row actions on behalf of a GroupsFragment. invoke casts the stored host
 * and dispatches on actionIndex to a private method. Leave and delete first show a two-button
 * alert, and only the confirm button's listener does the work. Members and edit navigate with the
 * group id in a Bundle. Share starts a repository load and observes its LiveData result on the
 * fragment's view lifecycle. Each instance holds only its index and host, so the fragment builds
 * one instance per action.
 */
package com.drabetec.tiktak.view;

import androidx.navigation.fragment.NavHostFragment;

import app.model.SimpleGroupData;
import app.ui.GroupListDeleteClickListener;
import app.ui.GroupCreateEditFragmentArgs;
import app.ui.GroupLeaveClickListener;
import app.ui.GroupShareLinkObserver;
import app.ui.NoOpClickListener;
import app.viewmodel.GroupsViewModel;
import app.alert.AppAlertDialog;
import app.alert.AlertAction;

import com.yapsapp.aos.R;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One handler per row action, chosen by actionIndex. The host must be a GroupsFragment and the
 * argument a SimpleGroupData, or the cast fails.
 */
public final class GroupActionHandler extends Lambda<Unit> implements Function1<SimpleGroupData, Unit> {

    /**
     * Kept as Object and cast on every invoke. A host of the wrong type fails with
     * ClassCastException only when a row action fires, not at construction.
     */
    public final Object host;
    // 0: leave, 1: open members, 2: share the join link, 3: delete, 4: edit
    public final int actionIndex;

    public GroupActionHandler(int actionIndex, Object host) {
        // Passes the lambda's arity to Lambda, which is one because invoke takes a single
        // SimpleGroupData.
        super(1);
        this.actionIndex = actionIndex;
        this.host = host;
    }

    @Override
    public final Unit invoke(SimpleGroupData item) {
        // Every valid branch returns Unit.INSTANCE, so Kotlin callers see a normal Unit result.
        Unit unit = Unit.INSTANCE;
        GroupsFragment fragment;
        SimpleGroupData group;

        switch(this.actionIndex) {

            case 0:
                group = item;

                fragment = (GroupsFragment)host;
                leaveGroup(fragment, group);
                break;
            case 1:
                group = item;

                fragment = (GroupsFragment)host;
                openGroupDetail(fragment, group);
                break;
            case 2:
                group = item;

                fragment = (GroupsFragment)host;
                shareJoinLink(fragment, group);
                break;
            case 3:
                group = item;

                fragment = (GroupsFragment)host;
                deleteGroup(fragment, group);
                break;
            case 4:
                group = item;

                fragment = (GroupsFragment)host;
                editGroup(fragment, group);
                break;
            default:
                // Any index outside 0 to 4 throws a NullPointerException instead of silently doing
                // nothing.
                throw null;
        }

        return unit;
    }

    private void leaveGroup(GroupsFragment fragment, SimpleGroupData group) {
            FragmentActivity activity = fragment.requireActivity();
            String title = fragment.getString(R.string.warning);
            String message = fragment.getString(R.string.are_you_sure_to_leave_group);
            String cancelText = fragment.getString(R.string.cancel_up);
            // Cancel uses NoOpClickListener, so declining has no effect beyond closing the dialog.
            AlertAction cancelAction = new AlertAction(cancelText, -1, NoOpClickListener.INSTANCE);
            String exitText = fragment.getString(R.string.exit_up);
            // Leaving happens only inside GroupLeaveClickListener, and only when the exit button
            // is chosen. It receives the whole group, not just its id.
            AlertAction exitAction = new AlertAction(exitText, -1,
                    new GroupLeaveClickListener(fragment, group));

            new AppAlertDialog(activity, title, message, cancelAction, exitAction).show();
    }

    private void openGroupDetail(GroupsFragment fragment, SimpleGroupData group) {
       String groupId = group.id;
       androidx.navigation.NavController navController = NavHostFragment.findNavController(fragment);

       final android.os.Bundle bundle = new android.os.Bundle();
       // The members destination gets the id only through this bundle. The third navigate argument
       // is the NavOptions, left null so default navigation options apply.
       bundle.putString("groupId", groupId);

       navController.navigate(R.id.action_groupsFragment_to_groupMembersFragment2,
               bundle, null);
    }

    private void shareJoinLink(GroupsFragment fragment, SimpleGroupData group) {

        GroupsViewModel viewModel = fragment.getViewModel();
        String groupId = group.id;
        // A fresh LiveData per tap, filled by loadGroupForJoin. A value set before observe is
        // attached is still delivered, because LiveData hands its current value to a newly active
        // observer.
        MutableLiveData result = new MutableLiveData<>();
        viewModel.groupRepository.loadGroupForJoin(groupId, result);
        // Bound to the view lifecycle owner, so the observer is removed when the fragment's view
        // is destroyed.
        result.observe(fragment.getViewLifecycleOwner(), new GroupShareLinkObserver<>(fragment, group));
    }

    private void deleteGroup(GroupsFragment fragment, SimpleGroupData group) {

            String groupId = group.id;
            FragmentActivity activity = fragment.requireActivity();
            String title = fragment.getString(R.string.warning);
            String message = fragment.getString(R.string.are_you_sure_to_delete_group);
            String cancelText = fragment.getString(R.string.cancel_up);
            AlertAction cancelAction = new AlertAction(cancelText, -1, NoOpClickListener.INSTANCE);
            String deleteText = fragment.getString(R.string.delete_up);
            // Unlike leave, the delete listener receives only the group id.
            AlertAction deleteAction = new AlertAction(deleteText, -1,
                    new GroupListDeleteClickListener(fragment, groupId));

            new AppAlertDialog(activity, title, message, cancelAction, deleteAction).show();
    }

    private void editGroup(GroupsFragment fragment, SimpleGroupData group) {
        // Uses the same destination as the create path in GroupClickListener, which passes an
        // empty id where this passes the group's id.
        final android.os.Bundle bundle = new GroupCreateEditFragmentArgs(
                group.id).toBundle();

        fragment
                .getNavController()
                .navigate(R.id.groupCreateEditFragment, bundle, null);
    }
}
