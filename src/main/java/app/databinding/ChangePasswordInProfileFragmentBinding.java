/*
 * Holds the root and three TextInputLayouts: one for the old password and two for the new
 * password. The error and info icons, the error text and the description text are constructor
 * arguments without fields, so only the inputs and the root can be reached through this class.
 */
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
    public ChangePasswordInProfileFragmentBinding(ConstraintLayout root, ImageView errorInfoIv, TextView errorTv, ImageView infoIconIv, TextInputLayout newPassword1Til, TextInputLayout newPassword2Til, TextInputLayout oldPasswordTil, TextView passwordDesc) {
        this.root = root;
        this.newPassword1Til = newPassword1Til;
        this.newPassword2Til = newPassword2Til;
        // oldPasswordTil is the last TextInputLayout argument, after both new-password ones,
        // though it is declared first among the fields.
        this.oldPasswordTil = oldPasswordTil;
    }
}
