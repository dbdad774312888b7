package app.ui;

import com.drabetec.tiktak.view.ProfileFragment;

/**
 * Runs the fragment's sign-out. It is posted with a delay from the notification click handler.
 */
public final class ProfileRefreshRunnable implements Runnable {
    public final ProfileFragment fragment;

    public ProfileRefreshRunnable(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.fragment.signOut();
    }
}
