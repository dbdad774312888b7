/*
 * Handles the two login buttons of LoginFragment, choosing the path by the action code given at
 * construction. Email login trims and validates both fields, then signs in through FirebaseAuth,
 * with a LoginTaskListener receiving the result. Phone login formats the number and starts
 * PhoneAuthActivity, whose result comes back to LoginFragment.onActivityResult under request code
 * 101.
 */
package com.drabetec.tiktak.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.firebase.auth.FirebaseAuth;
import com.drabetec.tiktak.activities.PhoneAuthActivity;
import com.yapsapp.aos.R;

import app.databinding.LoginFragmentBinding;
import app.ui.LoginTaskListener;
import app.util.ViewUtilsKt;

import kotlin.text.StringsKt;

public final class LoginActionClickListener implements View.OnClickListener {

    // 0: login with e-mail and password, 1: login with phone number
    public final int action;
    /**
     * Held as Object but cast to LoginFragment on every click, so any other type fails with
     * ClassCastException only when a button is pressed.
     */
    public final Object fragment;

    public LoginActionClickListener(int action, Object fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                // Any action code other than 0 or 1 throws NullPointerException, since throwing
                // null does so.
                throw null;
            }
            LoginFragment loginFragment = (LoginFragment) this.fragment;
            LoginFragmentBinding fragmentLoginBinding = loginFragment.binding;
            AppCompatEditText phoneEditText = fragmentLoginBinding.phoneNumberTil.getEditText();
            // Input is trimmed before formatting, and a null result marks a number
            // formatPhoneNumber rejects. The fragment's phone TextWatcher hides the error text
            // again on the next edit.
            String phoneNumber = ViewUtilsKt.formatPhoneNumber(
                    StringsKt.trim(String.valueOf(phoneEditText.getText())).toString(),
                    loginFragment.getContext());
            if (phoneNumber == null) {
                fragmentLoginBinding = loginFragment.binding;
                TextView textView = fragmentLoginBinding.invalidPhoneNumberTv;
                textView.setVisibility(View.VISIBLE);
                ViewUtilsKt.showSnackFromResource(loginFragment, R.string.wrong_phone_number, 2);
            } else {
                Intent intent = new Intent(loginFragment.getContext(), PhoneAuthActivity.class);
                intent.putExtra("phoneNumber", phoneNumber);
                // Request code 101 must match the check in LoginFragment.onActivityResult, or a
                // successful phone sign-in never reaches loginWithUserId.
                loginFragment.startActivityForResult(intent, 101);
            }
            return;
        }
        LoginFragment loginFragment = (LoginFragment) this.fragment;
        LoginFragmentBinding fragmentLoginBinding = loginFragment.binding;
        AppCompatEditText emailEditText = fragmentLoginBinding.emailTil.getEditText();
        String email = StringsKt.trim(String.valueOf(emailEditText.getText())).toString();
        fragmentLoginBinding = loginFragment.binding;
        AppCompatEditText passwordEditText = fragmentLoginBinding.passwordTil.getEditText();
        String password = StringsKt.trim(String.valueOf(passwordEditText.getText())).toString();
        // Email is checked before password, so only the first failing rule gets a snackbar.
        if (!ViewUtilsKt.isValidEmail(email)) {
            ViewUtilsKt.showSnackFromResource(loginFragment, R.string.invalid_email_address_message, 2);
        } else if (!ViewUtilsKt.isValidPassword(password)) {
            ViewUtilsKt.showSnackFromResource(loginFragment, R.string.invalid_password_please_reenter, 2);
        } else {
            // The observer in loginWithUserId calls hideLoadingDialog once user data arrives.
            loginFragment.showLoadingDialog();
            FirebaseAuth firebaseAuth = loginFragment.firebaseAuth;
            // The language code is set on the shared FirebaseAuth instance, so it stays in effect
            // for later auth calls made through that instance.
            firebaseAuth.setLanguageCode("tr");
            firebaseAuth.signInWithEmailAndPassword(email, password)
                    .addOnCompleteListener(new LoginTaskListener<>(loginFragment));
        }
    }
}
