package app.ui;

import androidx.fragment.app.Fragment;

import com.drabetec.tiktak.view.QuestHandlerFragment;
import com.yapsapp.aos.R;

import app.alert.AppAlertAction;
import app.alert.AppAlertDialog;
import app.model.OperationResultData;
import unnamed.QuestAlertClickListener;

import java.util.Objects;

/**
 * Handles the quest submission result. operationResultData must not be null, and the loading
 * dialog is hidden first in both cases.
 */
public final class QuestStatusObserver<T> implements r.p.t_2 {
    public final QuestHandlerFragment fragment;

    public QuestStatusObserver(QuestHandlerFragment questHandlerFragment) {
        this.fragment = questHandlerFragment;
    }

    @Override
    public void a(Object obj) {
        OperationResultData operationResultData = (OperationResultData) obj;
        this.fragment.hideLoadingDialog();
        // On success the alert has an empty title and a single okay action. That action closes the
        // screen through QuestCancelClickListener.
        if (operationResultData.success) {
            QuestHandlerFragment questHandlerFragment = this.fragment;
            Objects.requireNonNull(questHandlerFragment);
            r.n.b.e activity = questHandlerFragment.p0();
            v.o.c.g_2.d(activity, "requireActivity()");
            String completedMessage = questHandlerFragment.D(R.string.quest_completed);
            String okay = questHandlerFragment.D(R.string.okay_up);
            v.o.c.g_2.d(okay, "getString(R.string.okay_up)");
            QuestCancelClickListener okayListener = new QuestCancelClickListener(questHandlerFragment);
            AppAlertAction okayAction = new AppAlertAction(okay, -1, okayListener);
            new AppAlertDialog(activity, "", completedMessage, null, okayAction).show();
        } else {
            // On failure the result's message is shown with cancel and retry actions. Both use
            // QuestAlertClickListener, told apart only by the first argument: 0 for cancel, 1 for
            // retry.
            Fragment questHandlerFragment = this.fragment;
            String str = operationResultData.message;
            Objects.requireNonNull(questHandlerFragment);
            r.n.b.e activity = questHandlerFragment.p0();
            v.o.c.g_2.d(activity, "requireActivity()");
            String warning = questHandlerFragment.D(R.string.warning);
            String cancel = questHandlerFragment.D(R.string.cancel_up);
            v.o.c.g_2.d(cancel, "getString(R.string.cancel_up)");
            QuestAlertClickListener cancelListener = new QuestAlertClickListener(0, questHandlerFragment);
            AppAlertAction cancelAction = new AppAlertAction(cancel, -1, cancelListener);
            String retry = questHandlerFragment.D(R.string.retry_up);
            v.o.c.g_2.d(retry, "getString(R.string.retry_up)");
            QuestAlertClickListener retryListener = new QuestAlertClickListener(1, questHandlerFragment);
            AppAlertAction retryAction = new AppAlertAction(retry, -1, retryListener);
            new AppAlertDialog(activity, warning, str, cancelAction, retryAction).show();
        }
    }
}
