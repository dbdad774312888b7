/*
 * Keeps the password step of sign-up: two password inputs with a mismatch message, four cb
 * ImageViews and four HtmlTextView labels, and the back and create-account buttons. The
 * constructor takes the layout's 17 views by position and keeps 14 of them in public final fields.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetec.tiktak.customViews.CustomEditTextWithPlaceholder;
import com.drabetec.tiktak.customViews.HtmlTextView;

/**
 * Views of sign_up_password_fragment, in the order SignUpPasswordFragment passes them.
 */
public final class SignUpPasswordFragmentBinding {
    public final ConstraintLayout root;
    public final HtmlTextView acikrizaTv;
    public final HtmlTextView aydinlatmaTv;
    public final ImageView backBtn;
    public final ImageView cbAcikRiza;
    public final ImageView cbAydinlatma;
    public final ImageView cbEndUser;
    public final ImageView cbUserPromotion;
    public final TextView createAccBtn;
    public final HtmlTextView endUserTv;
    public final CustomEditTextWithPlaceholder password1Til;
    public final CustomEditTextWithPlaceholder password2Til;
    public final TextView passwordMatchErrorTv;
    public final HtmlTextView userPromotionTv;

    /**
     * The HtmlTextView arguments come in two runs: acikrizaTv and aydinlatmaTv near the start,
     * endUserTv and userPromotionTv later. The four cb ImageViews sit together. Six parameters are
     * ImageViews and two share the password input type, so a misordered caller still compiles.
     * Swapping password1Til and password2Til would, for example, check the confirmation field as
     * the first entry.
     */
    public SignUpPasswordFragmentBinding(ConstraintLayout root, HtmlTextView acikrizaTv, HtmlTextView aydinlatmaTv, ImageView backBtn, ImageView cbAcikRiza, ImageView cbAydinlatma, ImageView cbEndUser, ImageView cbUserPromotion, TextView createAccBtn, TextView decidePasswordExplanation, TextView decidePasswordHeaderTv, HtmlTextView endUserTv, ImageView logoIv, CustomEditTextWithPlaceholder password1Til, CustomEditTextWithPlaceholder password2Til, TextView passwordMatchErrorTv, HtmlTextView userPromotionTv) {
        this.root = root;
        this.acikrizaTv = acikrizaTv;
        this.aydinlatmaTv = aydinlatmaTv;
        this.backBtn = backBtn;
        this.cbAcikRiza = cbAcikRiza;
        this.cbAydinlatma = cbAydinlatma;
        this.cbEndUser = cbEndUser;
        this.cbUserPromotion = cbUserPromotion;
        this.createAccBtn = createAccBtn;
        this.endUserTv = endUserTv;
        this.password1Til = password1Til;
        this.password2Til = password2Til;
        this.passwordMatchErrorTv = passwordMatchErrorTv;
        this.userPromotionTv = userPromotionTv;
    }
}
