package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetec.tiktak.customViews.CustomEditTextWithPlaceholder;

public final class EditFormBinding {
    public final ConstraintLayout root;
    public final CustomEditTextWithPlaceholder inputField;
    public final ImageView iconView;
    public final TextView labelText;

    /**
     * iconView is the first ImageView, inputField the only CustomEditTextWithPlaceholder, and
     * labelText the third TextView, textView3.
     */
    public EditFormBinding(ConstraintLayout root2, ImageView imageView, CustomEditTextWithPlaceholder customEditTextWithPlaceholder, TextView textView, TextView textView2, ImageView imageView2, TextView textView3, TextView textView4) {
        this.root = root2;
        this.iconView = imageView;
        this.inputField = customEditTextWithPlaceholder;
        this.labelText = textView3;
    }
}
