/*
 * Handles the add and OK buttons of CreateQuestSheet, chosen by kind. Kind 0 appends a blank quest
 * to the adapter's list, reports the insert and hides the add button once more than two quests are
 * listed. Kind 1 collects the quests whose title is non-empty, passes them to the sheet's
 * listener, then dismisses the sheet.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import app.adapters.NewQuestAdapter;
import app.model.NewVideoQuestData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * A single listener class covers two buttons, chosen by kind. target must be a CreateQuestSheet
 * and adapter a NewQuestAdapter, or the casts throw.
 */
public final class QuestSheetClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object adapter;

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                NewQuestAdapter questAdapter = (NewQuestAdapter) this.adapter;
                List<NewVideoQuestData> quests = questAdapter.quests;
                quests.add(new NewVideoQuestData("", "", ""));
                questAdapter.quests = quests;
                // For example, a list of 2 grows to 3, so lastIndex is 2, one row is reported
                // inserted at 2, and size 3 > 2 hides the add button.
                int lastIndex = CollectionsKt.getLastIndex(quests);
                questAdapter.notifyItemRangeInserted(lastIndex, 1);
                if (((NewQuestAdapter) this.adapter).quests.size() > 2) {
                    ImageView imageView = ((CreateQuestSheet) this.target).binding.addNewQuestBtn;
                    imageView.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                // Only quests with a non-empty title are passed on
                ArrayList<NewVideoQuestData> filled = new ArrayList<>();
                for (NewVideoQuestData quest : ((NewQuestAdapter) this.adapter).quests) {
                    // Blank quests added by kind 0 have an empty title and are dropped here; a
                    // null title would throw.
                    if (quest.title.length() > 0) {
                        filled.add(quest);
                    }
                }
                ((CreateQuestSheet) this.target).questListener.invoke(filled);
                ((CreateQuestSheet) this.target).dismiss();
                return;
            default:
                // Any kind other than 0 or 1 raises a NullPointerException.
                throw null;
        }
    }

    public QuestSheetClickHandler(int kind, Object target, Object adapter) {
        this.kind = kind;
        this.target = target;
        this.adapter = adapter;
    }
}
