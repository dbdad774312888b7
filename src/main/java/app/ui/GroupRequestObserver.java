package app.ui;

import com.drabetec.tiktak.view.GroupsFragment;
import com.yapsapp.aos.R;

import app.model.OperationResultData;
import app.util.ViewUtilsKt;

public final class GroupRequestObserver<T> implements r.p.t_2 {
    public final GroupsFragment fragment;

    public GroupRequestObserver(GroupsFragment groupsFragment) {
        this.fragment = groupsFragment;
    }

    @Override
    public void a(Object o) {
        OperationResultData result = (OperationResultData) o;
        // A null result is reported as a successfully sent request.
        if (result == null) {
            ViewUtilsKt.showMessage(this.fragment, R.string.request_sent_success, 1);
        } else if (result.success) {
            ViewUtilsKt.showMessageText(this.fragment, result.message, 1);
        } else {
            ViewUtilsKt.showMessageText(this.fragment, result.message, 2);
        }
    }
}
