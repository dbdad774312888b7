package app.report;

import android.view.View;

/**
 * Stateless shared listener. It suits dialog actions where the dismissal done by
 * ButtonClickListener is enough.
 */
public final class NoOpClickListener implements View.OnClickListener {
  
  static {
    INSTANCE = new NoOpClickListener();
  }

  @Override
  public final void onClick(View view) {

  }

  public NoOpClickListener() {
  }

  public static final NoOpClickListener INSTANCE;
}
