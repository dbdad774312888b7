/*
 * Click handler for the group edit fragment that shows a two-action warning dialog before any
 * delete. The cancel action is wired to NoOpClickListener.INSTANCE. The delete action is wired to
 * a GroupDeleteConfirmClickListener built from the same fragment, so all follow-up work after
 * confirmation happens there.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.drabetec.tiktak.view.GroupCreateEditFragment;
import com.yapsapp.aos.R;

import java.util.Objects;

import app.alert.AlertAction;
import app.alert.AppAlertDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Asks for confirmation before a group delete. The deletion itself is left to
 * GroupDeleteConfirmClickListener.
 */
public final class DeleteGroupClickListener implements View.OnClickListener {
    /**
     * Source of the activity and strings for the dialog, and the fragment handed on to the confirm
     * listener.
     */
    public final GroupCreateEditFragment fragment;

    /**
     * requireActivity throws if the fragment is detached, so this must only run while the fragment
     * is attached.
     */
    public final void onClick(View view) {
        GroupCreateEditFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);

        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        String title = fragment.getString(R.string.warning);
        String message = fragment.getString(R.string.are_you_sure_to_delete_group);
        String cancelText = fragment.getString(R.string.cancel_up);
        Intrinsics.checkNotNullExpressionValue(cancelText, "getString(R.string.cancel_up)");
        AlertAction cancelAction = new AlertAction(cancelText, -1, NoOpClickListener.INSTANCE);
        String deleteText = fragment.getString(R.string.delete_up);
        Intrinsics.checkNotNullExpressionValue(deleteText, "getString(R.string.delete_up)");
        // Showing the dialog deletes nothing; any further action waits for the user to pick the
        // delete action, whose listener is created here.
        new AppAlertDialog(activity, title, message, cancelAction, new AlertAction(deleteText, -1, new GroupDeleteConfirmClickListener(fragment))).show();
    }

    public DeleteGroupClickListener(GroupCreateEditFragment fragment) {
        this.fragment = fragment;
    }
}
