/*
 * Takes an entered description, stores it as the answer on the fragment's current QuestAnswer, and
 * marks the add-description button active.
 */
package app.ui;

import android.widget.TextView;

import com.drabetec.tiktak.model.QuestAnswer;
import com.drabetec.tiktak.view.QuestHandlerFragment;

import app.databinding.QuestHandlerFragmentBinding;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuestDescriptionUpdater extends Lambda<Unit> implements Function1<String, Unit> {
    public final QuestHandlerFragment fragment;

    @Override
    public Unit invoke(String description) {
        Intrinsics.checkNotNullParameter(description, "d");
        QuestHandlerFragment questHandlerFragment = this.fragment;
        QuestAnswer questAnswer = questHandlerFragment.questAnswer;
        // Throws if the fragment has no QuestAnswer yet, so one must be set before a description
        // arrives.
        Objects.requireNonNull(questAnswer);
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        // This replaces any earlier answer, so the latest description wins.
        questAnswer.answer = description;
        QuestHandlerFragmentBinding questHandlerFragmentBinding = questHandlerFragment.binding;
        Intrinsics.checkNotNull(questHandlerFragmentBinding);
        TextView textView = questHandlerFragmentBinding.addDescriptionBtn;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.addDescriptionBtn");
        // The button is activated only after the answer is stored. An empty string is not rejected
        // and still activates it.
        questHandlerFragment.setButtonActive(textView, true);
        return Unit.INSTANCE;
    }

    public QuestDescriptionUpdater(QuestHandlerFragment questHandlerFragment) {
        // super(1) sets the lambda's arity to one argument.
        super(1);
        this.fragment = questHandlerFragment;
    }
}
