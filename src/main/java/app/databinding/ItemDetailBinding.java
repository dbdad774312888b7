package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of one item detail screen; fields are final.
 */
public final class ItemDetailBinding {
    public final ImageView coverImage;

    public final ImageView iconImage;

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView authorName;

    public final CircleImageView authorAvatar;

    public final TextView dateText;

    /**
     * Binding is positional: imageView is the cover, imageView2 the icon, textView3 the author
     * name and textView4 the date, so reordering arguments of equal type rebinds them.
     */
    public ItemDetailBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, TextView textView, ImageView imageView2, TextView textView2, CircleImageView circleImageView, TextView textView3, TextView textView4) {
        rootLayout = constraintLayout;
        coverImage = imageView;
        titleText = textView;
        iconImage = imageView2;
        subtitleText = textView2;
        authorAvatar = circleImageView;
        authorName = textView3;
        dateText = textView4;
    }
}
