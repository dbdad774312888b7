package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the root layout and its title TextView, both fixed at construction.
 */
public final class TitleBinding {
    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public TitleBinding(ConstraintLayout constraintLayout, TextView textView) {
        rootLayout = constraintLayout;
        titleText = textView;
    }
}
