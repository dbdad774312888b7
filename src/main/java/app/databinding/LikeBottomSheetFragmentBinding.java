/*
 * Keeps the root, close button and likes list of the likers sheet. The like-count container,
 * like-count text and explanation text come in as arguments but have no fields, so the count
 * cannot be set through this class.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the likers sheet (like_bottom_sheet_fragment).
 */
public final class LikeBottomSheetFragmentBinding {
    public final ImageView closeBtn;

    public final RecyclerView likesRv;

    public final ConstraintLayout rootLayout;

    public LikeBottomSheetFragmentBinding(ConstraintLayout root, ImageView closeBtn, LinearLayout likeCountLl, TextView likeCountTv, TextView likeExplanation, RecyclerView likesRv) {
        rootLayout = root;
        this.closeBtn = closeBtn;
        this.likesRv = likesRv;
    }
}
