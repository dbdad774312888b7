/*
 * A shared click listener whose click does nothing.
 */
package app.report;

import android.view.View;

/**
 * Stateless shared listener. It suits dialog actions where the dismissal done by
 * ButtonClickListener is enough.
 */
public final class CancelDeleteClickListener implements View.OnClickListener {
  
  static {
    // Java allows this block to assign INSTANCE even though the field is declared further down;
    // the field is set when the class is initialized.
    INSTANCE = new CancelDeleteClickListener();
  }

  @Override
  public final void onClick(View view) {

  }

  public CancelDeleteClickListener() {
  }

  public static final CancelDeleteClickListener INSTANCE;
}
