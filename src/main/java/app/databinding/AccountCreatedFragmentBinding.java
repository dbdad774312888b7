package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds just the root ConstraintLayout of the account-created screen (account_created_fragment).
 */
public final class AccountCreatedFragmentBinding {
    public final ConstraintLayout root;

    public AccountCreatedFragmentBinding(ConstraintLayout root2, TextView textView, ImageView imageView, TextView textView2, ImageView imageView2) {
        this.root = root2;
    }
}
