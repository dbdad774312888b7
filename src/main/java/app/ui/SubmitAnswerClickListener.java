/*
 * Click listener that ties one QuestHandlerFragment to the static submitAnswer method, so the
 * submit step can be attached to any view.
 */
package app.ui;

import android.view.View;

import com.drabetec.tiktak.view.QuestHandlerFragment;

/**
 * Every click goes to QuestHandlerFragment.submitAnswer for the held fragment. The clicked view is
 * ignored.
 */
public final class SubmitAnswerClickListener implements View.OnClickListener {
    public final QuestHandlerFragment fragment;

    public SubmitAnswerClickListener(QuestHandlerFragment questHandlerFragment) {
        this.fragment = questHandlerFragment;
    }

    @Override
    public final void onClick(View view) {
        QuestHandlerFragment.submitAnswer(this.fragment);
    }
}
