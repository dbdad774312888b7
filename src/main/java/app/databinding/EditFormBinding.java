package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetec.tiktak.customViews.CustomEditTextWithPlaceholder;

public final class EditFormBinding {
    public final ConstraintLayout root;
    public final CustomEditTextWithPlaceholder emailTil;
    public final ImageView backBtn;
    public final TextView sendBtn;

    /**
     * backBtn is the first ImageView, emailTil the only CustomEditTextWithPlaceholder, and
     * sendBtn the third TextView, textView3.
     */
    public EditFormBinding(ConstraintLayout root2, ImageView imageView, CustomEditTextWithPlaceholder customEditTextWithPlaceholder, TextView textView, TextView textView2, ImageView imageView2, TextView textView3, TextView textView4) {
        this.root = root2;
        this.backBtn = imageView;
        this.emailTil = customEditTextWithPlaceholder;
        this.sendBtn = textView3;
    }
}
