/*
 * Holds the label, text colour and click handler for one dialog button in final fields.
 * AppAlertDialog uses the title and colour to style a button. ButtonClickListener runs the handler
 * and then dismisses the dialog.
 */
package app.alert;

import android.view.View;

import app.ui.util.TextHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class AlertAction {

  public final String title;
  public final int textColor;
  public final View.OnClickListener onClickListener;

  /**
   * Throws at once if the title or the listener is null. The colour is stored as given, so callers
   * passing -1 get the ARGB value of opaque white.
   */
  public AlertAction(String titleText, int color, View.OnClickListener onClickListener) {

    Intrinsics.checkNotNullParameter(titleText, "title");
    Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");


    title = titleText;
    textColor = color;
    this.onClickListener = onClickListener;
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      
      if (obj instanceof AlertAction) {
        AlertAction alertAction = (AlertAction) obj;
        
        if (Intrinsics.areEqual(title, alertAction.title)) {
          if ((textColor == alertAction.textColor) && Intrinsics.areEqual(onClickListener,
              alertAction.onClickListener)) {
            return true;
          }
          return false;
        }
        return false;
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String titleText = title;
    int result = ((titleText != null ? titleText.hashCode() : 0) * 31) + textColor;
    View.OnClickListener listener = onClickListener;
    int listenerHash = 0;
    if (listener != null) {
      listenerHash = listener.hashCode();
    }
    return ((result * 31) + listenerHash);
  }

  @Override
  public String toString() {
    return TextHelpers.newBuilderFrom("YapsAlertAction(title=").append(title).append(
        ", textColor=").append(textColor).append(", onClickListener=").append(
        onClickListener).append(")").toString();
  }

}
