/*
 * Click listener that ignores every click; it holds no state, so one shared INSTANCE serves all
 * callers.
 */
package app.ui;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
    }
}
