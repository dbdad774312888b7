/*
 * Calls dismiss on the JoinGroupFragment it was built with each time the cancel button it is
 * attached to is clicked.
 */
package app.ui;

import android.view.View;

public final class JoinGroupCancelClickListener implements View.OnClickListener {
    public final JoinGroupFragment fragment;

    public JoinGroupCancelClickListener(JoinGroupFragment joinGroupFragment) {
        this.fragment = joinGroupFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View p0) {
        this.fragment.dismiss();
    }
}
