/*
 * Keeps a root layout with a title TextView and an icon ImageView, assigned straight from the
 * constructor's three arguments in that order.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleIconBinding {
    public final ImageView iconView;
    public final ConstraintLayout root;
    public final TextView titleText;

    public TitleIconBinding(ConstraintLayout root2, TextView textView, ImageView imageView) {
        this.root = root2;
        this.titleText = textView;
        this.iconView = imageView;
    }
}
