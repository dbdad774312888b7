package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of one user card; fields are final and set once.
 */
public final class UserCardBinding {
    public final ImageView badgeImage;

    public final CircleImageView avatarImage;

    public final ConstraintLayout rootLayout;

    public final TextView nameText;

    public final TextView roleText;

    public final TextView dateText;

    public final TextView emailText;

    public final TextView statusText;

    public final TextView phoneText;

    /**
     * Binding is positional: imageView becomes badgeImage, and textView2 to textView6 map in turn
     * to role, email, phone, date and status, so reordering arguments mixes them up.
     */
    public UserCardBinding(ConstraintLayout constraintLayout, CircleImageView circleImageView, TextView textView, ConstraintLayout constraintLayout2, LinearLayout linearLayout, TextView textView2, ImageView imageView, TextView textView3, TextView textView4, ImageView imageView2, TextView textView5, TextView textView6) {
        rootLayout = constraintLayout;
        avatarImage = circleImageView;
        nameText = textView;
        roleText = textView2;
        badgeImage = imageView;
        emailText = textView3;
        phoneText = textView4;
        dateText = textView5;
        statusText = textView6;
    }
}
