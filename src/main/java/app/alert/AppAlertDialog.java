/*
 * Builds a modal dialog from a fixed layout that holds a title, a message and up to two buttons.
 * Empty text hides its view, and a button shows only when its AlertAction is supplied. The
 * constructor styles the buttons but leaves them without click handlers; show() attaches two
 * ButtonClickListener instances created at construction, index 0 for the negative button and 1 for
 * the positive one. When neither action is given, show() still reveals the negative button with an
 * okay label, and a click on it only dismisses the dialog. The window width is set to 95% of the
 * screen both at construction and after showing.
 */
package app.alert;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.yapsapp.aos.R;

import kotlin.jvm.internal.Intrinsics;

public final class AppAlertDialog extends Dialog {

  public final AlertAction positiveAction;
  public final AlertAction negativeAction;
  /**
   * Both listeners are built once at the end of the constructor and attached in show(). Each looks
   * up this dialog's action when clicked, not when it is created.
   */
  public final View.OnClickListener negativeClickListener;
  public final View.OnClickListener positiveClickListener;
  public final String title;
  public final String message;

  public AppAlertDialog(Activity activity, String title, String message, AlertAction positiveAction,
      AlertAction negativeAction) {
    super(activity);

    Intrinsics.checkNotNullParameter(activity, "activity");

    this.title = title;
    this.message = message;
    this.positiveAction = positiveAction;
    this.negativeAction = negativeAction;

    setContentView(R.layout.yaps_alert_dialog_layout);

    View view = findViewById(R.id.lay_text_container);

    view = findViewById(R.id.tv_title);
    Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_title)");

    TextView tvTitle = (TextView) view;

    view = findViewById(R.id.tv_message);
    Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_message)");

    TextView tvMessage = (TextView) view;

    view = findViewById(R.id.btn_positive);
    Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.btn_positive)");

    TextView btnPositive = (TextView) view;

    view = findViewById(R.id.btn_negative);
    Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.btn_negative)");

    TextView btnNegative = (TextView) view;

    // A null or empty title hides the view entirely instead of leaving a blank
    // line; the message below follows the same rule.
    if (title == null || title.length() == 0) {
      tvTitle.setVisibility(View.GONE);
    } else {
      tvTitle.setText(title);
    }

    if (message == null || message.length() == 0) {
      tvMessage.setVisibility(View.GONE);
    } else {
      tvMessage.setText(message);
    }

    // Each button starts hidden and becomes visible only when its action is given.
    btnPositive.setVisibility(View.GONE);

    if (positiveAction != null) {
      btnPositive.setVisibility(View.VISIBLE);
      btnPositive.setTextColor(positiveAction.textColor);
      btnPositive.setText(positiveAction.title);
      // the click listeners are only created below; show() attaches them
      btnPositive.setOnClickListener(null);
    }

    btnNegative.setVisibility(View.GONE);
    if (negativeAction != null) {
      btnNegative.setVisibility(View.VISIBLE);
      btnNegative.setTextColor(negativeAction.textColor);
      btnNegative.setText(negativeAction.title);
      btnNegative.setOnClickListener(null);
    }

    Window window = getWindow();
    if (window != null) {
      // Full width and wrapped height first; the call below then narrows the width.
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    resizeToScreenWidth();
    // Back presses and outside touches do not close the dialog, so a button is the only way out.
    setCancelable(false);

    negativeClickListener = new ButtonClickListener(0, this);
    positiveClickListener = new ButtonClickListener(1, this);
  }

  /**
   * Reads the width of the whole device screen from the system resources, not the width of the
   * window. For example, 1080 pixels gives (int)(1080 * 0.95) = 1026, with the height still
   * wrapping the content.
   */
  public final void resizeToScreenWidth() {
    Resources system = Resources.getSystem();
    Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
    int screenWidth = system.getDisplayMetrics().widthPixels;

    Window window = getWindow();
    if (window != null) {
      window.setLayout((int) (screenWidth * 0.95d), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  @Override
  public void show() {
    super.show();

    // The 95% width is applied again after super.show().
    resizeToScreenWidth();

    View view = findViewById(R.id.btn_positive);
    Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.btn_positive)");

    TextView tvPositiveBtn = (TextView) view;

    view = findViewById(R.id.btn_negative);
    Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.btn_negative)");

    TextView tvNegativeBtn = (TextView) view;

    // The same listener objects are attached on every show(), whether or not the button is
    // visible.
    tvNegativeBtn.setOnClickListener(negativeClickListener);
    tvPositiveBtn.setOnClickListener(positiveClickListener);

    // With no actions, the negative button becomes a default okay button. Its listener finds
    // negativeAction null and only dismisses the dialog.
    if (negativeAction == null && positiveAction == null) {
      tvNegativeBtn.setVisibility(View.VISIBLE);
      tvNegativeBtn.setText(R.string.okay_up);
    }
  }
}
