package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the feed list screen views.
 */
public final class FeedListBinding {
    public final ImageView addButton;

    public final ImageView emptyImage;

    public final RecyclerView feedList;

    public final ConstraintLayout rootLayout;

    /**
     * The first ConstraintLayout is the root; the first ImageView is emptyImage and the second
     * addButton.
     */
    public FeedListBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, RecyclerView recyclerView, ImageView imageView2) {
        rootLayout = constraintLayout;
        emptyImage = imageView;
        feedList = recyclerView;
        addButton = imageView2;
    }
}
