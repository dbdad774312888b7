/*
 * Handles the three navigation links of LoginFragment, choosing the target by the action code
 * passed in. Back pops the back stack. The other two navigate through the login-to-forgetPassword
 * and login-to-userDecider actions, each with an empty Bundle.
 */
package com.drabetec.tiktak.view;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.yapsapp.aos.R;

public final class LoginNavClickListener implements View.OnClickListener {

    // 0: back, 1: forgotten password, 2: new account
    public final int action;
    /**
     * Cast to LoginFragment on each click, so any other type fails with ClassCastException at that
     * point.
     */
    public final Object loginFragment;

    public LoginNavClickListener(int action, Object loginFragment) {
        this.action = action;
        this.loginFragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            NavController navController;
            if (action == 1) {
                navController = ((LoginFragment) this.loginFragment).getNavController();
                navController.navigate(R.id.action_loginFragment_to_forgetPasswordFragment, new Bundle(), null);
                return;
            } else if (action == 2) {
                navController = ((LoginFragment) this.loginFragment).getNavController();
                navController.navigate(R.id.action_loginFragment_to_userDeciderFragment, new Bundle(), null);
                return;
            } else {
                // Codes outside 0 to 2 throw NullPointerException, since throwing null does so.
                throw null;
            }
        }
        ((LoginFragment) this.loginFragment).getNavController().popBackStack();
    }
}
