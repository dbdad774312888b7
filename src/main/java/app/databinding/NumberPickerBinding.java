package app.databinding;

import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class NumberPickerBinding {
    public final ImageView closeIcon;
    public final ImageView iconView;
    public final NumberPicker picker;
    public final ConstraintLayout root;

    /**
     * iconView is the first ImageView and closeIcon the last argument; root is the first
     * ConstraintLayout, not the second.
     */
    public NumberPickerBinding(ConstraintLayout root2, ConstraintLayout constraintLayout, ImageView imageView, TextView textView, NumberPicker numberPicker, ImageView imageView2) {
        this.root = root2;
        this.iconView = imageView;
        this.picker = numberPicker;
        this.closeIcon = imageView2;
    }
}
