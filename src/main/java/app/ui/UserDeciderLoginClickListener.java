/*
 * On click, follows the action_userDeciderFragment_to_loginFragment action on the given
 * NavController with an empty Bundle, so no arguments are set.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.yapsapp.aos.R;

public final class UserDeciderLoginClickListener implements View.OnClickListener {
    public final NavController controller;

    public UserDeciderLoginClickListener(NavController navController) {
        this.controller = navController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // navigate throws IllegalArgumentException if this action cannot be found from the current
        // destination.
        this.controller.navigate(R.id.action_userDeciderFragment_to_loginFragment, new Bundle());
    }
}
