/*
 * Deferred task that calls signOut on the profile fragment it was built with, so sign-out can be
 * scheduled on a Handler.
 */
package app.ui;

import com.drabetec.tiktak.view.ProfileFragment;

/**
 * Runs the fragment's sign-out. It is posted with a delay from SignOutConfirmClickListener.
 */
public final class SignOutRunnable implements Runnable {
    public final ProfileFragment fragment;

    public SignOutRunnable(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Runs whether or not the fragment's view still exists.
        this.fragment.signOut();
    }
}
