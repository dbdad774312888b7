package app.dialogs;

import android.view.View;

import app.databinding.QuestItemBinding;
import app.model.QuestUserAnswer;
import app.model.QuestWithUserAnswer;

import v.o.b.l;

public final class AnswerClickListener implements View.OnClickListener {
    public final QuestUserAnswer answer;
    public final l onSelected;

    public AnswerClickListener(QuestUserAnswer answer, QuestItemBinding binding, QuestWithUserAnswer answers, l onSelected2, boolean enabled) {
        this.answer = answer;
        this.onSelected = onSelected2;
    }

    @Override
    public final void onClick(View v) {
        // Only the first file is passed on; an answer with no files makes get(0) throw.
        this.onSelected.e(this.answer.files.get(0));
    }
}
