/*
 * Holds the views of a profile header: an avatar, name, email and phone texts, an EditText input,
 * action and status texts, and a LinearLayout row of buttons. Fields are filled from constructor
 * arguments by position alone.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProfileHeaderBinding2 {
    public final ImageView avatarImage;

    public final ConstraintLayout headerLayout;

    public final EditText inputField;

    public final ConstraintLayout rootLayout;

    public final TextView nameText;

    public final TextView emailText;

    public final TextView phoneText;

    public final TextView actionText;

    public final TextView statusText;

    public final LinearLayout buttonsLayout;

    /**
     * The first TextView argument becomes nameText, then emailText, phoneText, actionText and
     * statusText in turn, so reordering arguments of one type silently swaps the views.
     */
    public ProfileHeaderBinding2(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3, View view, ConstraintLayout constraintLayout3, EditText editText, TextView textView4, TextView textView5, TextView textView6, LinearLayout linearLayout) {
        rootLayout = constraintLayout;
        avatarImage = imageView;
        headerLayout = constraintLayout2;
        nameText = textView;
        emailText = textView2;
        phoneText = textView3;
        inputField = editText;
        actionText = textView4;
        statusText = textView5;
        buttonsLayout = linearLayout;
    }
}
