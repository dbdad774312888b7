/*
 * Handles the sign-out confirmation on the profile screen. When the is_notification_enabled flag
 * is set, or has never been written, it first stops the profile observers. It then passes the
 * stored notification token with false to the view model and signs out one second later on the
 * main thread. Otherwise it signs out at once.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.drabetec.tiktak.view.ProfileFragment;

import app.camera.video.UserPrefs;
import app.viewmodel.UserDetailViewModel;

public final class SignOutConfirmClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public SignOutConfirmClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileFragment fragment = this.fragment;
        // shared preferences singleton, created on first use
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs();
        }
        UserPrefs prefs = UserPrefs.instance;
        // The default true treats a flag that was never written as enabled.
        if ((prefs == null ? new UserPrefs() : prefs).prefs.getBoolean("is_notification_enabled", true)) {
            UserDetailViewModel viewModel = fragment.getViewModel();
            // Stop the profile's token sync first, or it would put the token back on the removal.
            viewModel.userDetail.removeObservers(fragment.getViewLifecycleOwner());
            if (UserPrefs.instance == null) {
                UserPrefs.instance = new UserPrefs();
            }
            UserPrefs prefs1 = UserPrefs.instance;
            viewModel.setNotificationToken((prefs1 == null ? new UserPrefs() : prefs1).getNotificationToken(), false);
            // SignOutRunnable calls signOut on the main looper 1000 ms later, and the fragment is
            // held until then.
            new Handler(Looper.getMainLooper()).postDelayed(new SignOutRunnable(fragment), 1000L);
        } else {
            fragment.signOut();
        }
    }
}
