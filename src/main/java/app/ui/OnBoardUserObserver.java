/*
 * Reacts to each logged-in user value emitted for the onboarding fragment. A non-null user is
 * saved into UserPrefs. A complete profile then opens YapsMainActivity and finishes the current
 * activity, while an incomplete one navigates to the last verification step with the user's role.
 * A null user signs out of Firebase and asks the fragment to check onboarding state.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.drabetec.tiktak.activities.YapsMainActivity;
import com.drabetec.tiktak.model.LoggedInUser;
import com.drabetec.tiktak.view.OnBoardFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.yapsapp.aos.R;

import app.camera.video.UserPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class OnBoardUserObserver<T> implements Observer<LoggedInUser> {
    public final OnBoardFragment fragment;

    @Override
    public final void onChanged(LoggedInUser data) {
        // The loading dialog is hidden for every emission, including null.
        this.fragment.hideLoadingDialog();
        if (data != null) {
            if (UserPrefs.instance == null) {
                UserPrefs.instance = new UserPrefs();
            }
            UserPrefs userPrefs = UserPrefs.instance;
            if (userPrefs == null) {
                userPrefs = new UserPrefs();
            }
            // Preferences are written before either branch leaves this screen.
            userPrefs.setUserId(data.id);
            userPrefs.setUserName(data.name);
            userPrefs.setUserRole(data.userRole);
            if (data.isProfileComplete()) {
                Intent intent = new Intent(this.fragment.requireContext(), YapsMainActivity.class);
                this.fragment.startActivity(intent);
                // Finishing after startActivity removes the onboarding activity, so back does not
                // return to it.
                this.fragment.requireActivity().finish();
            } else {
                NavController navController = this.fragment.getNavController();
                String userType = data.userRole;
                Intrinsics.checkNotNullParameter(userType, "userType");
                Bundle bundle = new Bundle();
                // The role is passed under the key userType; checkNotNullParameter above throws if
                // userRole is null.
                bundle.putString("userType", userType);
                navController.navigate(R.id.action_onBoardFragment_to_verifyLastStepFragment, bundle);
            }
        } else {
            // Signing out clears the Firebase session before the onboarding check runs.
            FirebaseAuth.getInstance().signOut();
            this.fragment.checkOnBoardingSeen();
        }
    }

    public OnBoardUserObserver(OnBoardFragment fragment) {
        this.fragment = fragment;
    }
}
