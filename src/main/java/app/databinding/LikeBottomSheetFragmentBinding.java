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

    /**
     * closeBtn is the ImageView and likesRv is the RecyclerView passed last.
     */
    public LikeBottomSheetFragmentBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2, RecyclerView recyclerView) {
        rootLayout = constraintLayout;
        closeBtn = imageView;
        likesRv = recyclerView;
    }
}
