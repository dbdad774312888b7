/*
 * Turns a tap on a group member row into one of three actions, chosen by the action code given at
 * construction and applied to the GroupMembersFragment held in target. GroupMembersFragment builds
 * one instance per code and hands all three to its GroupMemberAdapter, which calls invoke with the
 * tapped UserDataWithGroupStatus. Accepting writes to the database straight away. Rejecting and
 * removing only open a confirmation dialog, whose confirm button carries a listener built from the
 * fragment and the member.
 */
package com.drabetec.tiktak.view;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.database.DatabaseReference;
import com.yapsapp.aos.R;

import app.alert.AlertAction;
import app.alert.AppAlertDialog;
import app.model.UserDataWithGroupStatus;
import app.repository.AcceptRequestFailureListener;
import app.repository.GroupUserAddListener;
import app.repository.UserRepository;
import app.ui.EmptyClickHandler;
import app.ui.GroupJoinRejectListener;
import app.ui.GroupMemberRemoveListener;
import app.ui.NoOpClickListener;
import app.viewmodel.GroupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Member actions: 0 accepts a join request, 1 asks to reject a join request, 2 asks to remove a member.
 */
public final class GroupMembersActions extends Lambda implements Function1 {
    public final int action;

    /**
     * Must be a GroupMembersFragment, since every branch casts it to one.
     */
    public final Object target;

    public GroupMembersActions(int action, Object target) {
        super(1);
        this.action = action;
        this.target = target;
    }

    /**
     * item must be a UserDataWithGroupStatus. Every valid action returns Unit.
     */
    @Override
    public final Object invoke(Object item) {
        Unit unit = Unit.INSTANCE;
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    // Any code other than 0, 1 or 2 throws a NullPointerException here.
                    throw null;
                }
                UserDataWithGroupStatus member = (UserDataWithGroupStatus) item;

                GroupMembersFragment fragment = (GroupMembersFragment) this.target;
                FragmentActivity activity = fragment.requireActivity();
                String title = fragment.getString(R.string.warning);
                String message = fragment.getString(R.string.are_you_sure_to_kick_student);

                String cancel = fragment.getString(R.string.cancel_up);
                AlertAction cancelButton = new AlertAction(cancel, -1, EmptyClickHandler.INSTANCE);

                String yes = fragment.getString(R.string.yes_up);
                // The confirm listener carries both the fragment and the tapped member, so it acts
                // on this row's user only if the user confirms.
                AlertAction actionButton = new AlertAction(yes, -1, new GroupMemberRemoveListener(fragment, member));

                new AppAlertDialog(activity, title, message, cancelButton, actionButton).show();
                return unit;
            } else {
                UserDataWithGroupStatus member = (UserDataWithGroupStatus) item;
                GroupMembersFragment fragment = (GroupMembersFragment) this.target;
                FragmentActivity activity = fragment.requireActivity();
                String title = fragment.getString(R.string.warning);
                String message = fragment.getString(R.string.are_you_sure_to_reject_student);

                String yes = fragment.getString(R.string.yes_up);
                // Here the confirm button is passed to the dialog ahead of the cancel button, the
                // reverse of the removal branch.
                AlertAction actionButton = new AlertAction(yes, -1, new GroupJoinRejectListener(fragment, member));

                String cancel = fragment.getString(R.string.cancel_up);
                AlertAction cancelButton = new AlertAction(cancel, -1, NoOpClickListener.INSTANCE);

                new AppAlertDialog(activity, title, message, actionButton, cancelButton).show();
            }
        } else {
            UserDataWithGroupStatus member = (UserDataWithGroupStatus) item;
            GroupMembersFragment fragment = (GroupMembersFragment) this.target;

            GroupViewModel viewModel = fragment.getMembersViewModel();
            String userId = member.id;
            String groupId = fragment.getArgs().groupId;
            UserRepository userRepository = viewModel.userRepository;
            // Deletes the child joinRequests/<userId> of this group under the repository's group
            // reference; for example, group id g1 and user id u7 give the path g1/joinRequests/u7
            // below that reference.
            DatabaseReference joinRequest = userRepository.groupReference.child(groupId).child("joinRequests").child(userId);
            // The success listener receives the repository, group id and user id, so its work runs
            // only after the request entry has been removed; a failed removal goes to
            // AcceptRequestFailureListener instead.
            joinRequest.removeValue().addOnSuccessListener(new GroupUserAddListener<>(userRepository, groupId, userId))
                    .addOnFailureListener(new AcceptRequestFailureListener(userRepository));
            return unit;
        }
        // Reached after the reject branch, which does not return by itself.
        return unit;
    }
}
