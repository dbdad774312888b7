/*
 * Reacts to the outcome of a quest operation, reported as OperationResultData. It first hides the
 * loading dialog. On success it shows the quest-completed message with an okay action whose
 * QuestCancelClickListener leaves the screen. On failure it shows a warning dialog with cancel and
 * retry actions.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.drabetec.tiktak.view.QuestHandlerFragment;
import com.yapsapp.aos.R;

import app.alert.AlertAction;
import app.alert.AppAlertDialog;
import app.model.OperationResultData;
import unnamed.QuestHandlerClickListener;

import java.util.Objects;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class QuestStatusObserver<T> implements Observer {
    public final QuestHandlerFragment fragment;

    public QuestStatusObserver(QuestHandlerFragment questHandlerFragment) {
        this.fragment = questHandlerFragment;
    }

    @Override
    public void onChanged(Object obj) {
        // Any other value type throws ClassCastException, and a null value throws when success is
        // read.
        OperationResultData result = (OperationResultData) obj;
        // The loading dialog is hidden before either branch, so it is gone whichever result
        // arrives.
        this.fragment.hideLoadingDialog();
        if (result.success) {
            QuestHandlerFragment questHandlerFragment = this.fragment;
            Objects.requireNonNull(questHandlerFragment);
            FragmentActivity activity = questHandlerFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            String completedMessage = questHandlerFragment.getString(R.string.quest_completed);
            String okay = questHandlerFragment.getString(R.string.okay_up);
            Intrinsics.checkNotNullExpressionValue(okay, "getString(R.string.okay_up)");
            // Okay both hides the loading dialog again and navigates up, so finishing the quest
            // closes its screen.
            QuestCancelClickListener okayListener = new QuestCancelClickListener(questHandlerFragment);
            AlertAction okayAction = new AlertAction(okay, -1, okayListener);
            // The completed dialog has no cancel action, only the fourth argument's null and the
            // okay action.
            new AppAlertDialog(activity, "", completedMessage, null, okayAction).show();
        } else {
            // On failure the result's message is shown with cancel and retry actions. Both use
            // QuestHandlerClickListener, told apart only by the first argument: 0 for cancel, 1 for
            // retry.
            Fragment questHandlerFragment = this.fragment;
            // The failure text comes straight from the result and is not checked for null.
            String message = result.message;
            Objects.requireNonNull(questHandlerFragment);
            FragmentActivity activity = questHandlerFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            String warning = questHandlerFragment.getString(R.string.warning);
            String cancel = questHandlerFragment.getString(R.string.cancel_up);
            Intrinsics.checkNotNullExpressionValue(cancel, "getString(R.string.cancel_up)");
            QuestHandlerClickListener cancelListener = new QuestHandlerClickListener(0, questHandlerFragment);
            AlertAction cancelAction = new AlertAction(cancel, -1, cancelListener);
            String retry = questHandlerFragment.getString(R.string.retry_up);
            Intrinsics.checkNotNullExpressionValue(retry, "getString(R.string.retry_up)");
            QuestHandlerClickListener retryListener = new QuestHandlerClickListener(1, questHandlerFragment);
            AlertAction retryAction = new AlertAction(retry, -1, retryListener);
            // The cancel action goes in the fourth position and retry in the fifth, matching the
            // slot order of the okay-only dialogs above.
            new AppAlertDialog(activity, warning, message, cancelAction, retryAction).show();
        }
    }
}
