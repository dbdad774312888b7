/*
 * Wraps a dialog click listener and forwards each click to it with the same dialog and button
 * index.
 */
package app.util;

import android.content.DialogInterface;

public final class DialogClickDelegate implements DialogInterface.OnClickListener {
    public final DialogInterface.OnClickListener listener;

    public DialogClickDelegate(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        DialogInterface.OnClickListener onClickListener = this.listener;
        // A null wrapped listener turns the click into a no-op instead of throwing.
        if (onClickListener != null) {
            onClickListener.onClick(dialog, which);
        }
    }
}
