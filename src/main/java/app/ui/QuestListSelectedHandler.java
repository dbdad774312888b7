/*
 * Callback that receives the chosen video quests for a new post. It copies them into the draft's
 * videoQuests and updates the highlight on the add-task label.
 */
package app.ui;

import android.widget.TextView;

import com.drabetec.tiktak.view.NewPostFragment;

import java.util.List;

import app.databinding.NewPostFragmentBinding;
import app.model.NewVideoQuestData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuestListSelectedHandler extends Lambda<Unit> implements Function1<List<? extends NewVideoQuestData>, Unit> {
    public final NewPostFragment fragment;

    @Override
    public Unit invoke(List<? extends NewVideoQuestData> quests) {
        // A null list throws here, before the draft is touched.
        Intrinsics.checkNotNullParameter(quests, "d");
        // The list is replaced in place, so anything holding this same tasks list sees the update.
        // quests must not be that list itself, or clear() would empty it before addAll.
        this.fragment.getViewModel().postDraft.videoQuests.clear();
        this.fragment.getViewModel().postDraft.videoQuests.addAll(quests);
        NewPostFragmentBinding binding = this.fragment.binding;
        // binding must be non-null, so this may only run while the fragment's view exists.
        Intrinsics.checkNotNull(binding);
        TextView textView = binding.addTaskName;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.addTaskName");
        // Highlighted exactly when at least one task remains.
        this.fragment.setHighlighted(textView, !this.fragment.getViewModel().postDraft.videoQuests.isEmpty());
        return Unit.INSTANCE;
    }

    public QuestListSelectedHandler(NewPostFragment fragment) {
        // Arity 1 for Lambda, matching Function1.
        super(1);
        this.fragment = fragment;
    }
}
