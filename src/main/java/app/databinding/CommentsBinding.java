package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the comments screen views.
 */
public final class CommentsBinding {
    public final ImageView avatarImage;

    public final RecyclerView commentsList;

    public final ConstraintLayout rootLayout;

    /**
     * avatarImage is the ImageView and commentsList is the RecyclerView passed last.
     */
    public CommentsBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2, RecyclerView recyclerView) {
        rootLayout = constraintLayout;
        avatarImage = imageView;
        commentsList = recyclerView;
    }
}
