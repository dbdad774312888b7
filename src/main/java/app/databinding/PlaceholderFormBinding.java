package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetec.tiktak.customViews.CustomEditTextWithPlaceholder;

public final class PlaceholderFormBinding {
    public final ImageView closeIcon;
    public final CustomEditTextWithPlaceholder inputField;
    public final ConstraintLayout root;
    public final ImageView titleIcon;
    public final TextView titleText;

    /**
     * Fields come from argument positions: closeIcon and titleIcon are the first and second
     * ImageView, titleText the second TextView; reordering arguments rebinds them.
     */
    public PlaceholderFormBinding(ConstraintLayout root2, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, CustomEditTextWithPlaceholder customEditTextWithPlaceholder, ConstraintLayout constraintLayout2) {
        this.root = root2;
        this.closeIcon = imageView;
        this.titleIcon = imageView2;
        this.titleText = textView2;
        this.inputField = customEditTextWithPlaceholder;
    }
}
