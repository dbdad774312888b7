package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the footer views.
 */
public final class FooterBinding {
    public final ConstraintLayout rootLayout;

    public final TextView rightText;

    public final LinearLayout actionsLayout;

    public final TextView leftText;

    /**
     * leftText comes from textView2 and rightText from textView3; actionsLayout is the
     * LinearLayout.
     */
    public FooterBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, ImageView imageView, TextView textView, View view, TextView textView2, TextView textView3) {
        rootLayout = constraintLayout;
        actionsLayout = linearLayout;
        leftText = textView2;
        rightText = textView3;
    }
}
