/*
 * Turns clicks on the sign-up password screen into changes on the SignUpPasswordFragment held in
 * target. A click toggles one of four acceptance flags and redraws the check boxes, goes back,
 * opens an agreement screen, or checks the passwords and starts account creation. The fragment
 * creates one instance per view in onCreateView, and the action number alone picks the branch, so
 * the numbers used there and the cases here must stay in step. Account creation only starts the
 * Firebase task, and SignUpTaskListener handles the outcome on the main thread.
 */
package com.drabetec.tiktak.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.firebase.auth.FirebaseAuth;
import com.yapsapp.aos.R;

import app.databinding.SignUpPasswordFragmentBinding;
import app.ui.SignUpTaskListener;
import app.util.ViewUtilsKt;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthResult;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Click handler of the sign-up password screen; action tells which view was clicked.
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Branch selector. onCreateView passes values 0 to 9. Any other value reaches the default
     * branch, where throw null raises a NullPointerException.
     */
    public final int action;
    /**
     * Every branch casts this to SignUpPasswordFragment, so any other object makes the click fail
     * with a ClassCastException.
     */
    public final Object target;

    public ButtonClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int messageId;
        switch (this.action) {
            // Cases 0, 1, 2 and 9 flip one flag and then call updateCheckBoxes, which redraws all
            // four boxes from the flags, so the flag has to change before the redraw.
            case 0:
                SignUpPasswordFragment signUpPasswordFragment = (SignUpPasswordFragment) this.target;
                signUpPasswordFragment.aydinlatmaAccepted = !signUpPasswordFragment.aydinlatmaAccepted;
                signUpPasswordFragment.updateCheckBoxes();
                return;
            case 1:
                SignUpPasswordFragment signUpPasswordFragment2 = (SignUpPasswordFragment) this.target;
                signUpPasswordFragment2.endUserAccepted = !signUpPasswordFragment2.endUserAccepted;
                signUpPasswordFragment2.updateCheckBoxes();
                return;
            case 2:
                SignUpPasswordFragment signUpPasswordFragment3 = (SignUpPasswordFragment) this.target;
                signUpPasswordFragment3.userPromotionAccepted = !signUpPasswordFragment3.userPromotionAccepted;
                signUpPasswordFragment3.updateCheckBoxes();
                return;
            case 3:
                ((SignUpPasswordFragment) this.target).getNavController().navigateUp();
                return;
            case 4:
                SignUpPasswordFragment signUpPasswordFragment4 = (SignUpPasswordFragment) this.target;
                // Fallback message. It stays in effect when either required agreement is not
                // accepted, because only the branches inside the next check replace it.
                messageId = R.string.need_accept_agreement_to_login;
                // Only aydinlatmaAccepted and endUserAccepted are required here; acikrizaAccepted
                // and userPromotionAccepted do not block sign-up.
                if (signUpPasswordFragment4.aydinlatmaAccepted && signUpPasswordFragment4.endUserAccepted) {
                    SignUpPasswordFragmentBinding signUpPasswordFragmentBinding = signUpPasswordFragment4.binding;
                    Intrinsics.checkNotNull(signUpPasswordFragmentBinding);
                    AppCompatEditText password1EditText = signUpPasswordFragmentBinding.password1Til.getEditText();
                    Intrinsics.checkNotNull(password1EditText);
                    // Both fields are compared after trimming. For example, "secret " and "secret"
                    // count as equal, and the trimmed value is the one sent to Firebase.
                    String password = StringsKt.trim(String.valueOf(password1EditText.getText())).toString();
                    SignUpPasswordFragmentBinding signUpPasswordFragmentBinding2 = signUpPasswordFragment4.binding;
                    Intrinsics.checkNotNull(signUpPasswordFragmentBinding2);
                    AppCompatEditText password2EditText = signUpPasswordFragmentBinding2.password2Til.getEditText();
                    Intrinsics.checkNotNull(password2EditText);
                    if (!Intrinsics.areEqual(password, StringsKt.trim(String.valueOf(password2EditText.getText())).toString())) {
                        messageId = R.string.passwords_do_not_match;
                    } else if (ViewUtilsKt.isValidPassword(password)) {
                        // Sets the language Firebase Auth uses for the messages it sends to
                        // Turkish, before the account is created.
                        signUpPasswordFragment4.firebaseAuth.setLanguageCode("tr");
                        FirebaseAuth firebaseAuth = signUpPasswordFragment4.firebaseAuth;
                        // The email comes from this screen's navigation arguments, read through
                        // getArgs.
                        String email = signUpPasswordFragment4.getArgs().email;
                        Objects.requireNonNull(firebaseAuth);
                        Task<AuthResult> task = firebaseAuth.createUserWithEmailAndPassword(email, password);
                        SignUpTaskListener listener = new SignUpTaskListener<>(signUpPasswordFragment4);
                        // The listener runs on the main thread, where it can touch the fragment's
                        // views; the click handler itself returns without waiting for the result.
                        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
                        return;
                    } else {
                        messageId = R.string.invalid_password;
                    }
                }
                // Reached for a missing required agreement, mismatched passwords or an invalid
                // password, each with its own message resource.
                ViewUtilsKt.showSnackFromResource(signUpPasswordFragment4, messageId, 2);
                return;
            case 5:
                // Cases 5 to 8 open AgreementActivity with types 0 to 3; onActivityResult maps
                // types 0 to 3 to endUser, aydinlatma, acikriza and userPromotion.
                SignUpPasswordFragment.openAgreement((SignUpPasswordFragment) this.target, 0);
                return;
            case 6:
                SignUpPasswordFragment.openAgreement((SignUpPasswordFragment) this.target, 1);
                return;
            case 7:
                SignUpPasswordFragment.openAgreement((SignUpPasswordFragment) this.target, 2);
                return;
            case 8:
                SignUpPasswordFragment.openAgreement((SignUpPasswordFragment) this.target, 3);
                return;
            case 9:
                SignUpPasswordFragment signUpPasswordFragment5 = (SignUpPasswordFragment) this.target;
                signUpPasswordFragment5.acikrizaAccepted = !signUpPasswordFragment5.acikrizaAccepted;
                signUpPasswordFragment5.updateCheckBoxes();
                return;
            default:
                throw null;
        }
    }
}
