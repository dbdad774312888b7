package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the like, comment and share views.
 */
public final class StatsBinding {
    public final ImageView shareImage;

    public final ConstraintLayout rootLayout;

    public final TextView likesText;

    public final TextView commentsText;

    /**
     * textView becomes likesText and textView2 becomes commentsText; swapping them still compiles.
     */
    public StatsBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ImageView imageView) {
        rootLayout = constraintLayout;
        likesText = textView;
        commentsText = textView2;
        shareImage = imageView;
    }
}
