/*
 * Stateless click listener with an empty onClick, exposed as a single shared INSTANCE so callers
 * need not create new objects.
 */
package app.ui;

import android.view.View;

public final class EmptyViewClickListener implements View.OnClickListener {
    public static final EmptyViewClickListener INSTANCE = new EmptyViewClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
    }
}
