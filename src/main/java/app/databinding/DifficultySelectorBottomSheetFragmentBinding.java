/*
 * Holds the root, a NumberPicker and the close and verify buttons of a difficulty sheet. The
 * fields are public final and fixed at construction.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DifficultySelectorBottomSheetFragmentBinding {
    public final ImageView verifyBtn;
    public final ImageView closeBtn;
    public final NumberPicker picker;
    public final ConstraintLayout root;

    /**
     * closeBtn is the first ImageView and verifyBtn the last argument; root is the first
     * ConstraintLayout, not the second.
     */
    public DifficultySelectorBottomSheetFragmentBinding(ConstraintLayout root2, ConstraintLayout constraintLayout, ImageView imageView, TextView textView, NumberPicker numberPicker, ImageView imageView2) {
        this.root = root2;
        this.closeBtn = imageView;
        // The picker is the only NumberPicker argument, so a call site that passes it in the wrong
        // position fails to compile, unlike the ImageView and ConstraintLayout arguments.
        this.picker = numberPicker;
        this.verifyBtn = imageView2;
    }
}
