/*
 * Holds the views of a sheet with a description input, add and close buttons and an error text.
 * The views are bound by constructor position. Fields are public final and set once, and no
 * argument is null-checked, so a null argument leaves its field null.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetec.tiktak.customViews.CustomEditTextWithPlaceholder;

public final class AddDescriptionQuestBottomSheetFragmentBinding {
    public final ImageView addBtn;
    public final CustomEditTextWithPlaceholder taskDescriptionTil;
    public final ConstraintLayout root;
    public final ImageView closeBtn;
    public final TextView errorTv;

    /**
     * Fields come from argument positions: addBtn and closeBtn are the first and second
     * ImageView, errorTv the second TextView; reordering arguments rebinds them.
     */
    public AddDescriptionQuestBottomSheetFragmentBinding(ConstraintLayout root2, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, CustomEditTextWithPlaceholder customEditTextWithPlaceholder, ConstraintLayout constraintLayout2) {
        // The first argument, root2, becomes root, not the second ConstraintLayout,
        // constraintLayout.
        this.root = root2;
        this.addBtn = imageView;
        this.closeBtn = imageView2;
        this.errorTv = textView2;
        this.taskDescriptionTil = customEditTextWithPlaceholder;
    }
}
