/*
 * Offers one ready instance of a no-op click listener for use as a button's handler.
 */
package app.report.ui;

import android.view.View;

/**
 * Stateless and shared; used where a click must do nothing, such as the leave-group cancel action.
 */
public final class CancelLeaveGroupClickListener implements View.OnClickListener {
    public static final CancelLeaveGroupClickListener INSTANCE = new CancelLeaveGroupClickListener();

    @Override
    public final void onClick(View view) {
    }
}
