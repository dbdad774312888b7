package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputFormBinding {
    public final TextInputLayout confirmLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final ConstraintLayout root;

    /**
     * emailLayout, passwordLayout and confirmLayout are the three TextInputLayouts in argument
     * order; swapping them at a call site exchanges the fields.
     */
    public TextInputFormBinding(ConstraintLayout root2, ImageView imageView, TextView textView, ImageView imageView2, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, TextView textView2) {
        this.root = root2;
        this.emailLayout = textInputLayout;
        this.passwordLayout = textInputLayout2;
        this.confirmLayout = textInputLayout3;
    }
}
