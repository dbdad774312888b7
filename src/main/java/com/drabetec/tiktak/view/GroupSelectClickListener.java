/*
 * Handles two buttons of GroupSelectFragment, picked by the action code. One opens the group
 * creation screen. The other returns the group chosen in the fragment's adapter to the calling
 * activity as its result and closes the activity.
 */
package com.drabetec.tiktak.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.yapsapp.aos.R;

import app.adapters.GroupSelectAdapter;
import app.group.base.BaseFragment;
import app.ui.GroupCreateEditFragmentArgs;
import app.util.ViewUtilsKt;

/**
 * Action 0 confirms the selected group, action 1 opens group creation.
 */
public final class GroupSelectClickListener implements View.OnClickListener {
    public final int action;

    public final Object target;

    public GroupSelectClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                // Codes other than 0 and 1 throw a NullPointerException.
                throw null;
            }

            GroupSelectFragment fragment = (GroupSelectFragment) this.target;
            // Navigates with a fresh GroupCreateEditFragmentArgs bundle and no navigation options.
            fragment.getNavController().navigate(R.id.groupCreateEditFragment, (new GroupCreateEditFragmentArgs("")).toBundle(), null);
            return;
        }

        GroupSelectAdapter adapter = ((GroupSelectFragment) this.target).adapter;
        // Nothing happens if the fragment's view, and with it the adapter, was never created.
        if (adapter != null) {
            boolean empty = adapter.selectedGroupId.length() == 0;

            // With no group selected, the user gets a snackbar and the activity stays open.
            if (empty) {
                ViewUtilsKt.showSnackFromResource((GroupSelectFragment) this.target, R.string.please_select_group, 2);
            } else {
                BaseFragment fragment = (GroupSelectFragment) this.target;

                String groupId = adapter.selectedGroupId;

                Activity activity = fragment.getBaseActivity();
                if (activity != null) {
                    Intent intent = new Intent();
                    // The chosen id goes back under the extra key groupId, together with
                    // RESULT_OK.
                    intent.putExtra("groupId", groupId);

                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        }
    }
}
