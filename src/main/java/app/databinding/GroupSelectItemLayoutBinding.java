/*
 * Holds the views of one picker row: root, avatar image, a check image, a count text and two name
 * texts. The second ConstraintLayout and the LinearLayout are passed in but not kept.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one row of the group picker (group_select_item_layout).
 */
public final class GroupSelectItemLayoutBinding {
    public final ConstraintLayout rootLayout;

    public final ImageView avatarImage;

    public final ImageView checkImage;

    public final TextView countText;

    public final TextView nameAbbText;

    public final TextView nameText;

    public GroupSelectItemLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, ConstraintLayout constraintLayout2, LinearLayout linearLayout, TextView textView2, TextView textView3) {
        rootLayout = constraintLayout;
        avatarImage = imageView;
        // avatarImage and checkImage come from two ImageView arguments in a row, so a call site
        // that swaps them binds the check image to avatarImage.
        checkImage = imageView2;
        countText = textView;
        // textView2 and textView3 come after the two layouts that are not kept, so nameAbbText and
        // nameText take the last two arguments.
        nameAbbText = textView2;
        nameText = textView3;
    }
}
