package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the login form views; fields are final.
 */
public final class LoginFormBinding {
    public final TextView submitText;

    public final TextView errorText;

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextInputLayout emailLayout;

    public final TextInputLayout passwordLayout;

    /**
     * The first TextInputLayout is the email field and the second the password field; textView,
     * textView2, textView3 and textView4 map to title, subtitle, error and submit.
     */
    public LoginFormBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, LinearLayout linearLayout, ImageView imageView, TextInputLayout textInputLayout, TextView textView3, TextInputLayout textInputLayout2, TextView textView4) {
        rootLayout = constraintLayout;
        titleText = textView;
        subtitleText = textView2;
        emailLayout = textInputLayout;
        errorText = textView3;
        passwordLayout = textInputLayout2;
        submitText = textView4;
    }
}
