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

    public CreateQuestBottomSheetBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, ImageView imageView2, TextView textView, TextView textView2, ImageView imageView3, RecyclerView recyclerView, View view) {
        root = constraintLayout;
        addNewQuestBtn = imageView;
        closeBtn = imageView2;
        okBtn = imageView3;
        questsRv = recyclerView;
    }
}
