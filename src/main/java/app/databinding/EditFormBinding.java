/*
 * Holds the views of a form screen for direct access: the root layout, the email input, the back
 * button and the send button.
 */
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
     * Of the eight arguments only root, backBtn, emailTil and sendBtn are stored; the explanation,
     * header, logo and wrong-email views are accepted and dropped, but callers must still pass
     * them in this order.
     */
    public EditFormBinding(ConstraintLayout root, ImageView backBtn, CustomEditTextWithPlaceholder emailTil, TextView forgetPasswordExplanationTv, TextView forgetPasswordHeaderTv, ImageView logoIv, TextView sendBtn, TextView wrongEmailTv) {
        this.root = root;
        this.backBtn = backBtn;
        this.emailTil = emailTil;
        this.sendBtn = sendBtn;
    }
}
