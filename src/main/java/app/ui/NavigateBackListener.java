package app.ui;

import android.content.DialogInterface;

public final class NavigateBackListener implements DialogInterface.OnClickListener {
    public final ChangePasswordListener owner;

    public NavigateBackListener(ChangePasswordListener changePasswordListener) {
        this.owner = changePasswordListener;
    }

    /**
     * The button that was pressed is ignored; every click runs the same action on the owner's
     * fragment.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        r.h.b.f.t(this.owner.fragment).j();
    }
}
