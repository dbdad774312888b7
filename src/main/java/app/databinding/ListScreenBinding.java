package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the groups list screen views (groups_fragment).
 */
public final class ListScreenBinding {
    public final ImageView noGroupIv;

    public final ConstraintLayout root;

    public final RecyclerView groupsRv;

    /**
     * The root comes first, then the RecyclerView, then the empty-state ImageView.
     */
    public ListScreenBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, ImageView imageView) {
        root = constraintLayout;
        groupsRv = recyclerView;
        noGroupIv = imageView;
    }
}
