/*
 * Callback for a chosen difficulty value on the new-post screen. It stores the value as questPoint
 * in the draft held by NewPostFragment's view model, then marks the add-quest button highlighted.
 * It implements Function1, so Kotlin code can call it like a lambda.
 */
package app.ui;

import android.widget.ImageView;

import com.drabetec.tiktak.view.NewPostFragment;

import app.databinding.NewPostFragmentBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stores the chosen difficulty points in the post draft and highlights the quest button.
 */
public final class DifficultySelectedHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final NewPostFragment fragment;

    @Override
    public Unit invoke(Integer value) {
        // Unboxing throws NullPointerException when value is null.
        int points = value.intValue();
        this.fragment.getViewModel().postDraft.questPoint = points;
        NewPostFragment newPostFragment = this.fragment;
        NewPostFragmentBinding binding = newPostFragment.binding;
        Intrinsics.checkNotNull(binding);
        ImageView imageView = binding.addQuestBtn;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.addQuestBtn");
        // Highlighting is unconditional, so any value, including 0, counts as a selection. binding
        // must be non-null here.
        newPostFragment.setHighlighted(imageView, true);
        return Unit.INSTANCE;
    }

    public DifficultySelectedHandler(NewPostFragment fragment) {
        // Arity 1 for Lambda, matching Function1's single argument.
        super(1);
        this.fragment = fragment;
    }
}
