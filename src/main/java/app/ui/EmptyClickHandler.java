/*
 * Ignores every click; its one shared INSTANCE fills any slot that needs a listener but no action.
 */
package app.ui;

import android.view.View;

public final class EmptyClickHandler implements View.OnClickListener {
    public static final EmptyClickHandler INSTANCE = new EmptyClickHandler();

    @Override
    public final void onClick(View view) {
    }
}
