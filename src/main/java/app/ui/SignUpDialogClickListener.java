package app.ui;

import android.content.DialogInterface;

import com.drabetec.tiktak.view.SignUpPasswordFragment;

/**
 * The which argument is ignored, so every button of the dialog confirms.
 */
public final class SignUpDialogClickListener implements DialogInterface.OnClickListener {
    public final SignUpPasswordFragment.DialogObserver owner;

    public SignUpDialogClickListener(SignUpPasswordFragment.DialogObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Reaches the enclosing fragment through the observer, and goes back a step.
        this.owner.fragment.getNavController().popBackStack();
    }
}
