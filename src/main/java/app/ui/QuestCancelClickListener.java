/*
 * On click hides the fragment's loading dialog and navigates up one destination.
 * QuestStatusObserver uses it as the okay action after a completed quest.
 */
package app.ui;

import android.view.View;

import com.drabetec.tiktak.view.QuestHandlerFragment;

public final class QuestCancelClickListener implements View.OnClickListener {
    public final QuestHandlerFragment fragment;

    public QuestCancelClickListener(QuestHandlerFragment questHandlerFragment) {
        this.fragment = questHandlerFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.hideLoadingDialog();
        this.fragment.getNavController().navigateUp();
    }
}
