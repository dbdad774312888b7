/*
 * Gives the role-choice screen typed, final references to its root layout, its login container and
 * the student and teacher buttons, all set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of the student or teacher choice (user_decider_fragment).
 */
public final class UserDeciderFragmentBinding {
    public final ConstraintLayout rootLayout;

    /**
     * Both buttons are plain TextViews, so their click handling is attached by the code that holds
     * the binding.
     */
    public final TextView teacherBtn;

    public final LinearLayout layLogin;

    public final TextView studentBtn;

    /**
     * studentBtn comes from textView2 and teacherBtn from textView3; layLogin is the
     * LinearLayout.
     */
    public UserDeciderFragmentBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, ImageView imageView, TextView textView, View view, TextView textView2, TextView textView3) {
        rootLayout = constraintLayout;
        layLogin = linearLayout;
        studentBtn = textView2;
        teacherBtn = textView3;
    }
}
