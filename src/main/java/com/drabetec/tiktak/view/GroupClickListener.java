/*
 * Handles the two entry points for getting a group: action 0 opens the create/edit destination
 * with an empty group id, and action 1 shows JoinGroupFragment as a dialog.
 */
package com.drabetec.tiktak.view;

import android.os.Bundle;
import android.view.View;

import com.yapsapp.aos.R;

import app.ui.GroupCreateEditFragmentArgs;
import app.ui.JoinGroupFragment;

public final class GroupClickListener implements View.OnClickListener {

    // 0: create a group, 1: join a group
    public final int action;
    /**
     * Must be a GroupsFragment. The cast happens on each click, so a wrong type fails only then.
     */
    public final Object fragment;

    public GroupClickListener(int action, Object fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // The empty id separates this path from editing a row, which passes the group's
                // own id to the same destination.
                final Bundle bundle = new GroupCreateEditFragmentArgs("").toBundle();

                ((GroupsFragment)fragment).getNavController()
                        .navigate(R.id.groupCreateEditFragment, bundle, null);

                break;
            case 1:
                new JoinGroupFragment().show( ((GroupsFragment)fragment).getParentFragmentManager(), "test");

                break;
            default:
                // Any action other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }
}
