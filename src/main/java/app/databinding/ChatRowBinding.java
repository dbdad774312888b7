package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one chat row; all fields are final and fixed at construction.
 */
public final class ChatRowBinding {
    public final ImageView avatarImage;

    public final ImageView iconImage;

    public final View dividerView;

    public final ConstraintLayout contentLayout;
    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView timeText;

    public final TextView badgeText;

    public final LinearLayout footerLayout;

    public final TextView countText;

    /**
     * Seventeen positional arguments of repeating types: iconImage comes from imageView3, not
     * imageView2, footerLayout from linearLayout3 and countText from textView5, so reordering
     * silently rebinds views.
     */
    public ChatRowBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, LinearLayout linearLayout, ImageView imageView2, ConstraintLayout constraintLayout2, LinearLayout linearLayout2, ImageView imageView3, TextView textView2, TextView textView3, TextView textView4, LinearLayout linearLayout3, ImageView imageView4, View view, TextView textView5, ImageView imageView5, ImageView imageView6) {
        rootLayout = constraintLayout;
        avatarImage = imageView;
        titleText = textView;
        contentLayout = constraintLayout2;
        iconImage = imageView3;
        subtitleText = textView2;
        timeText = textView3;
        badgeText = textView4;
        footerLayout = linearLayout3;
        dividerView = view;
        countText = textView5;
    }
}
