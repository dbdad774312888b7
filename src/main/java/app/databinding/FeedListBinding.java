package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the group picker screen views (group_select_fragment).
 */
public final class FeedListBinding {
    public final ImageView noGroupIv;

    public final ImageView btnSelect;

    public final RecyclerView groupsRv;

    public final ConstraintLayout root;

    /**
     * The first ConstraintLayout is the root; the first ImageView is btnSelect and the second
     * noGroupIv.
     */
    public FeedListBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, RecyclerView recyclerView, ImageView imageView2) {
        root = constraintLayout;
        btnSelect = imageView;
        groupsRv = recyclerView;
        noGroupIv = imageView2;
    }
}
