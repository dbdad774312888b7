/*
 * A single click listener class serves both buttons of ForgetPasswordFragment, with the branch
 * picked by the action code given at construction. Action 1 validates the trimmed e-mail and then
 * either shows an invalid-address message or asks Firebase Auth to send a reset mail, whose result
 * goes to ForgetPasswordTaskListener. Action 0 pops the navigation back stack. The target is held
 * as Object and cast to ForgetPasswordFragment on each use.
 */
package com.drabetec.tiktak.view;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.navigation.NavController;

import com.google.firebase.auth.FirebaseAuth;
import com.yapsapp.aos.R;

import app.databinding.EditFormBinding;
import app.ui.ForgetPasswordTaskListener;
import app.util.ViewUtilsKt;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import g.g.a.d.a;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ForgetPasswordClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    @Override
    public final void onClick(View view) {
        // Any code other than 0 or 1 reaches default, which throws a NullPointerException.
        switch (this.action) {
            default: {
                throw null;
            }
            case 1: {
                EditFormBinding editFormBinding = ((ForgetPasswordFragment)this.target).binding;
                Intrinsics.checkNotNull(editFormBinding);
                AppCompatEditText appCompatEditText = editFormBinding.emailTil.getEditText();
                Intrinsics.checkNotNull(appCompatEditText);
                String email = StringsKt.trim(String.valueOf(appCompatEditText.getText())).toString();
                if (!ViewUtilsKt.isValidEmail(email)) {
                    Context context = ((ForgetPasswordFragment)this.target).getContext();
                    if (context != null) {
                        // Nothing is shown when the fragment has no context, as when it is
                        // detached.
                        a.i0(context, R.string.invalid_email_address_message, null, 2);
                    }
                } else {
                    // Sends the password reset e-mail through Firebase Auth
                    FirebaseAuth firebaseAuth = ((ForgetPasswordFragment)this.target).auth;
                    Objects.requireNonNull(firebaseAuth);
                    // Uses the fragment's auth field, whose language code was set in onCreateView.
                    Task<Void> task = firebaseAuth.sendPasswordResetEmail(email);
                    ForgetPasswordTaskListener listener = new ForgetPasswordTaskListener<>((ForgetPasswordFragment)this.target);
                    // Completion is delivered on the main thread, so the listener can work with
                    // the fragment's views.
                    task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
                }
                return;
            }
            // Case 0 has no body and falls out of the switch into the back navigation below.
            case 0: 
        }
        NavController navController = ((ForgetPasswordFragment)this.target).navController;
        // navController is assigned in onCreateView; if it is still null here, this throws instead
        // of navigating.
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        navController.popBackStack();
    }

    /**
     * action selects the branch in onClick, and target must be a ForgetPasswordFragment or the
     * casts there fail.
     */
    public ForgetPasswordClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
