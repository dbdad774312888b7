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
    public final ImageView menuIv;

    public final CircleImageView avatarImage;

    public final ConstraintLayout rootLayout;

    public final TextView firstTwoLetters;

    public final TextView leftTxt;

    public final TextView scoreTv;

    public final TextView nameTv;

    public final TextView verifyBtn;

    public final TextView rejectBtn;

    /**
     * Binding is positional: imageView becomes menuIv, and textView2 to textView6 map in turn
     * to left text, name, reject, score and verify, so reordering arguments mixes them up.
     */
    public UserCardBinding(ConstraintLayout constraintLayout, CircleImageView circleImageView, TextView textView, ConstraintLayout constraintLayout2, LinearLayout linearLayout, TextView textView2, ImageView imageView, TextView textView3, TextView textView4, ImageView imageView2, TextView textView5, TextView textView6) {
        rootLayout = constraintLayout;
        avatarImage = circleImageView;
        firstTwoLetters = textView;
        leftTxt = textView2;
        menuIv = imageView;
        nameTv = textView3;
        rejectBtn = textView4;
        scoreTv = textView5;
        verifyBtn = textView6;
    }
}
