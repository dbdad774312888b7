/*
 * Forwards a click on an answer view to a callback, passing it the first file of the answer.
 */
package app.dialogs;

import android.view.View;

import app.databinding.QuestItemBinding;
import app.model.QuestUserAnswer;
import app.model.QuestWithUserAnswer;

import kotlin.jvm.functions.Function1;

public final class AnswerClickListener implements View.OnClickListener {
    public final QuestUserAnswer answer;
    public final Function1 onSelected;

    /**
     * The binding, answers and enabled arguments are not stored, so they have no effect on the
     * click.
     */
    public AnswerClickListener(QuestUserAnswer answer, QuestItemBinding binding, QuestWithUserAnswer answers, Function1 onSelected, boolean enabled) {
        this.answer = answer;
        this.onSelected = onSelected;
    }

    @Override
    public final void onClick(View v) {
        // Requires answer.files to hold at least one entry.
        this.onSelected.invoke(this.answer.files.get(0));
    }
}
