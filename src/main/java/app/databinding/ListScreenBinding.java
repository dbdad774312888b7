package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the list screen views.
 */
public final class ListScreenBinding {
    public final ImageView backImage;

    public final ConstraintLayout rootLayout;

    public final RecyclerView listView;

    /**
     * The root comes first, then the RecyclerView, then the back ImageView.
     */
    public ListScreenBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, ImageView imageView) {
        rootLayout = constraintLayout;
        listView = recyclerView;
        backImage = imageView;
    }
}
