/*
 * Holds the login screen's views in public final fields, so code can use them without searching
 * the view tree. The constructor receives every view of the layout by position and stores the ones
 * other code reads. getRoot returns the top container. The caller must find each view itself and
 * pass it in the exact parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetec.tiktak.customViews.CustomEditTextWithPlaceholder;
import com.drabetec.tiktak.customViews.HtmlTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of login_fragment, in the order LoginFragment passes them.
 */
public final class LoginFragmentBinding {
    public final ConstraintLayout root;
    public final ImageView backBtn;
    public final HtmlTextView createNewAccTv;
    public final CustomEditTextWithPlaceholder emailTil;
    public final HtmlTextView forgetUsernamePasswordTv;
    public final TextView invalidPhoneNumberTv;
    public final LinearLayout layoutEmailLogin;
    public final LinearLayout layoutPhoneLogin;
    public final TextView loginBtn;
    public final TextView loginBtnWithPhone;
    public final TabLayout loginTypeTabLayout;
    public final CustomEditTextWithPlaceholder passwordTil;
    public final CustomEditTextWithPlaceholder phoneNumberTil;
    public final TextView wrongUsernamePasswordTv;

    /**
     * Views are matched by position, not by name. Several parameters share a type: five TextViews,
     * three CustomEditTextWithPlaceholder, three LinearLayouts and two HtmlTextViews. Swapping two
     * of the same type still compiles but binds each field to the wrong view.
     */
    public LoginFragmentBinding(ConstraintLayout root, ImageView backBtn, HtmlTextView createNewAccTv, CustomEditTextWithPlaceholder emailTil, HtmlTextView forgetUsernamePasswordTv, TextView invalidPhoneNumberTv, LinearLayout layoutEmailLogin, LinearLayout layoutPhoneLogin, TextView loginBtn, TextView loginBtnWithPhone, TabLayout loginTypeTabLayout, ImageView logoIv, TextView newAccountHeaderTv, LinearLayout newAccountLl, CustomEditTextWithPlaceholder passwordTil, CustomEditTextWithPlaceholder phoneNumberTil, View separatorV, TextView wrongUsernamePasswordTv) {
        this.root = root;
        this.backBtn = backBtn;
        this.createNewAccTv = createNewAccTv;
        this.emailTil = emailTil;
        this.forgetUsernamePasswordTv = forgetUsernamePasswordTv;
        this.invalidPhoneNumberTv = invalidPhoneNumberTv;
        this.layoutEmailLogin = layoutEmailLogin;
        this.layoutPhoneLogin = layoutPhoneLogin;
        this.loginBtn = loginBtn;
        this.loginBtnWithPhone = loginBtnWithPhone;
        this.loginTypeTabLayout = loginTypeTabLayout;
        this.passwordTil = passwordTil;
        this.phoneNumberTil = phoneNumberTil;
        this.wrongUsernamePasswordTv = wrongUsernamePasswordTv;
    }

    /**
     * Returns the root passed to the constructor. The field is final, so every call returns the
     * same instance.
     */
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
