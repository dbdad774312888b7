package app.ui;

import android.widget.TextView;

import com.drabetec.tiktak.model.QuestAnswer;
import com.drabetec.tiktak.view.QuestHandlerFragment;

import app.databinding.VideoPostBinding;

import java.util.Objects;

/**
 * Stores the entered description as the quest answer and marks the add-description button active.
 */
public final class QuestDescriptionUpdater extends v.o.c.h implements v.o.b.l<String, v.j> {
    public final QuestHandlerFragment fragment;

    @Override
    public Object e(Object obj) {
        String str = (String) obj;
        v.o.c.g_2.e(str, "d");
        QuestHandlerFragment questHandlerFragment = this.fragment;
        QuestAnswer questAnswer = questHandlerFragment.questAnswer;
        // questAnswer must be non-null here. The answer is replaced, not appended, so only the
        // latest text is kept.
        Objects.requireNonNull(questAnswer);
        v.o.c.g_2.e(str, "<set-?>");
        questAnswer.answer = str;
        VideoPostBinding videoPostBinding = questHandlerFragment.binding;
        v.o.c.g_2.c(videoPostBinding);
        TextView textView = videoPostBinding.addDescriptionBtn;
        v.o.c.g_2.d(textView, "binding.addDescriptionBtn");
        questHandlerFragment.setButtonActive(textView, true);
        return v.j.a;
    }

    public QuestDescriptionUpdater(QuestHandlerFragment questHandlerFragment) {
        super(1);
        this.fragment = questHandlerFragment;
    }
}
