/*
 * A dialog click listener that, whichever button was pressed, pops the navigation back stack of
 * the fragment held by its ChangePasswordListener owner.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.navigation.fragment.NavHostFragment;

public final class NavigateBackListener implements DialogInterface.OnClickListener {
    public final ChangePasswordListener owner;

    public NavigateBackListener(ChangePasswordListener changePasswordListener) {
        this.owner = changePasswordListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        NavHostFragment.findNavController(this.owner.fragment).popBackStack();
    }
}
