/*
 * Observes operation results for a GroupsFragment and reports each one in a snackbar.
 */
package app.ui;

import com.drabetec.tiktak.view.GroupsFragment;
import com.yapsapp.aos.R;

import app.model.OperationResultData;
import app.util.ViewUtilsKt;

import androidx.lifecycle.Observer;

public final class GroupRequestObserver<T> implements Observer {
    public final GroupsFragment fragment;

    public GroupRequestObserver(GroupsFragment groupsFragment) {
        this.fragment = groupsFragment;
    }

    @Override
    public void onChanged(Object o) {
        OperationResultData result = (OperationResultData) o;
        // A null result counts as success and shows a fixed string; otherwise the result's own
        // message is shown, with style 1 on success and 2 on failure.
        if (result == null) {
            ViewUtilsKt.showSnackFromResource(this.fragment, R.string.request_sent_success, 1);
        } else if (result.success) {
            ViewUtilsKt.showSnack(this.fragment, result.message, 1);
        } else {
            ViewUtilsKt.showSnack(this.fragment, result.message, 2);
        }
    }
}
