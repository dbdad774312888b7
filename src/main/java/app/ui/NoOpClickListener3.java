/*
 * Single shared click listener whose onClick body is empty, so clicks do nothing.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener3 implements View.OnClickListener {
    public static final NoOpClickListener3 INSTANCE = new NoOpClickListener3();

    public final void onClick(View view) {
    }
}
