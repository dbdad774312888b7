/*
 * Handles clicks for both buttons of an AppAlertDialog, using an index to choose which action's
 * handler to run. The dialog is dismissed after every click, even when the action or its listener
 * is null.
 */
package app.alert;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
  public final int index;
  /**
   * Stored as Object and cast to AppAlertDialog on each click, so any other type throws
   * ClassCastException.
   */
  public final Object dialog;

  @Override
  public final void onClick(View view) {
    switch (index) {
      case 0: {
        AlertAction action = ((AppAlertDialog) dialog).negativeAction;
        if (action != null) {
          View.OnClickListener onClickListener = action.onClickListener;
          if (onClickListener != null) {
            onClickListener.onClick(view);
          }
        }
        ((AppAlertDialog) dialog).dismiss();
        return;
      }
      case 1: {
        AlertAction action = ((AppAlertDialog) dialog).positiveAction;
        if (action != null) {
          View.OnClickListener onClickListener = action.onClickListener;
          if (onClickListener != null) {
            onClickListener.onClick(view);
          }
        }
        ((AppAlertDialog) dialog).dismiss();
        return;
      }
      // Any index other than 0 or 1 throws NullPointerException here.
      default:
        throw null;
    }
  }

  public ButtonClickListener(int buttonIndex, Object alertDialog) {
    index = buttonIndex;
    dialog = alertDialog;
  }
}
