/*
 * Reacts to the outcome of a group delete started by GroupDeleteConfirmClickListener and ends the
 * loading state that the listener showed.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.drabetec.tiktak.view.GroupCreateEditFragment;

import app.model.OperationResultData;
import app.util.ViewUtilsKt;

/**
 * obj must be an OperationResultData, or the cast throws. The loading dialog is hidden for both
 * outcomes. Success leaves the screen, and failure shows result.message.
 */
public final class GroupDeleteResultObserver<T> implements Observer {
    public final GroupCreateEditFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        OperationResultData result = (OperationResultData) obj;
        this.fragment.hideLoadingDialog();
        if (result.success) {
            // navigateUp returns to the previous destination, leaving the edit screen for the
            // group that was just marked deleted.
            this.fragment.getNavController().navigateUp();
        } else {
            // throws if the fragment is no longer attached
            this.fragment.requireContext();
            // The message comes from the repository's result, and 2 is passed through as
            // showSnack's last argument.
            ViewUtilsKt.showSnack(this.fragment, result.message, 2);
        }
    }

    public GroupDeleteResultObserver(GroupCreateEditFragment fragment) {
        this.fragment = fragment;
    }
}
