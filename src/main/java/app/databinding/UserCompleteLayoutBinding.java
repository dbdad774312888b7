/*
 * Keeps direct references to the views of one user row, so a list can fill in the name, score,
 * avatar, initials and status without looking views up again. The constructor is the only place
 * the fields are set, and it copies each argument straight into one field.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of one row of the who-completed list; fields are final.
 */
public final class UserCompleteLayoutBinding {
    public final ImageView completeIc;

    public final ImageView icArrow;

    public final ConstraintLayout rootLayout;

    /**
     * Filled from the constructor's first TextView, the one that comes before imageView2.
     */
    public final TextView firstTwoLetters;

    /**
     * Filled from textView2, the TextView that sits between imageView2 and the avatar in the
     * argument list.
     */
    public final TextView tvNotCompletedYet;

    public final TextView userNameTv;

    public final CircleImageView userAvatarIv;

    public final TextView userScoreTv;

    /**
     * Binding is positional: imageView is the status icon, imageView2 the arrow, textView3 the user
     * name and textView4 the score, so reordering arguments of equal type rebinds them.
     */
    public UserCompleteLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, TextView textView, ImageView imageView2, TextView textView2, CircleImageView circleImageView, TextView textView3, TextView textView4) {
        rootLayout = constraintLayout;
        completeIc = imageView;
        firstTwoLetters = textView;
        icArrow = imageView2;
        tvNotCompletedYet = textView2;
        userAvatarIv = circleImageView;
        userNameTv = textView3;
        userScoreTv = textView4;
    }
}
