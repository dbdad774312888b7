/*
 * Handles the result of fetching a group's join link from the groups list. The group is fixed at
 * construction, and its name goes with the context and link to g.g.a.d.a.f0. A failure shows a
 * generic error snackbar. It differs from GroupMembersShareLinkObserver in taking the name from
 * the group object instead of a view model.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.drabetec.tiktak.view.GroupsFragment;
import com.yapsapp.aos.R;

import app.model.GroupJoinLinkData;
import app.model.OperationResultData;
import app.model.SimpleGroupData;
import app.util.ViewUtilsKt;

/**
 * Shares the join link of a group from the groups list once the link is loaded (or renewed).
 */
public final class GroupShareLinkObserver<T> implements Observer {
    public final GroupsFragment fragment;
    public final SimpleGroupData group;

    public GroupShareLinkObserver(GroupsFragment groupsFragment, SimpleGroupData group) {
        this.fragment = groupsFragment;
        this.group = group;
    }

    @Override
    public void onChanged(Object o) {
        OperationResultData result = (OperationResultData) o;
        if (result.success) {
            // A success whose neededObject is not a GroupJoinLinkData throws ClassCastException
            // here.
            GroupJoinLinkData joinLinkData = (GroupJoinLinkData) result.neededObject;
            // getContext returns null once the fragment is detached. In that case a success passes
            // nothing on and shows nothing.
            Context context = this.fragment.getContext();
            if (context != null) {
                g.g.a.d.a.f0(context, this.group.name, joinLinkData.link);
            }
        } else {
            ViewUtilsKt.showSnackFromResource(this.fragment, R.string.an_error_occured_pls_try_again, 2);
        }
    }
}
