/*
 * Wraps the root of the account-created layout. The header text, logo, explanation text and
 * success icon are also passed to the constructor, but no field gives access to them.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds just the root ConstraintLayout of the account-created screen (account_created_fragment).
 */
public final class AccountCreatedFragmentBinding {
    public final ConstraintLayout root;

    public AccountCreatedFragmentBinding(ConstraintLayout root, TextView accountSuccessfullyCreatedHeaderTv, ImageView logoIv, TextView navigatingHomeScreenExplanationTv, ImageView successIv) {
        this.root = root;
    }
}
