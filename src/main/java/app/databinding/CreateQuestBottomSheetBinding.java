/*
 * Keeps the root, the add, close and OK buttons, and the quests list of a quest sheet. The bottom
 * info layout, description title, error text and title separator are constructor arguments without
 * fields, so this class gives no access to them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the quest sheet (create_quest_bottom_sheet_fragment).
 */
public final class CreateQuestBottomSheetBinding {
    public final ConstraintLayout root;

    public final ImageView addNewQuestBtn;

    public final ImageView closeBtn;

    public final ImageView okBtn;

    public final RecyclerView questsRv;

    /**
     * The ImageViews arrive in the order add, close, OK, mixed in with other types; their
     * positions alone decide which button each field holds.
     */
    public CreateQuestBottomSheetBinding(ConstraintLayout root, ImageView addNewQuestBtn, ConstraintLayout bottomInfo, ImageView closeBtn, TextView descriptionTitle, TextView errorTv, ImageView okBtn, RecyclerView questsRv, View titleSeparator) {
        this.root = root;
        this.addNewQuestBtn = addNewQuestBtn;
        this.closeBtn = closeBtn;
        this.okBtn = okBtn;
        this.questsRv = questsRv;
    }
}
