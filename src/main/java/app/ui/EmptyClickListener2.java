/*
 * Ignores every click; its one shared INSTANCE fills any slot that needs a listener but no action.
 */
package app.ui;

import android.view.View;

public final class EmptyClickListener2 implements View.OnClickListener {
    public static final EmptyClickListener2 INSTANCE = new EmptyClickListener2();

    @Override
    public final void onClick(View view) {
    }
}
