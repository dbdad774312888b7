package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

public final class ChangePasswordInProfileFragmentBinding {
    public final TextInputLayout oldPasswordTil;
    public final TextInputLayout newPassword1Til;
    public final TextInputLayout newPassword2Til;
    public final ConstraintLayout root;

    /**
     * newPassword1Til, newPassword2Til and oldPasswordTil are the three TextInputLayouts in argument
     * order; swapping them at a call site exchanges the fields.
     */
    public ChangePasswordInProfileFragmentBinding(ConstraintLayout root2, ImageView imageView, TextView textView, ImageView imageView2, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, TextView textView2) {
        this.root = root2;
        this.newPassword1Til = textInputLayout;
        this.newPassword2Til = textInputLayout2;
        this.oldPasswordTil = textInputLayout3;
    }
}
