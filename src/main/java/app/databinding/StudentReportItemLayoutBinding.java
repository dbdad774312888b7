/*
 * Only stores what the caller passes, with no lookups or checks, so a null argument yields a null
 * field.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the root layout and its title TextView, both fixed at construction.
 */
public final class StudentReportItemLayoutBinding {
    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public StudentReportItemLayoutBinding(ConstraintLayout constraintLayout, TextView textView) {
        rootLayout = constraintLayout;
        titleText = textView;
    }
}
