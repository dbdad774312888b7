/*
 * Keeps the profile screen views that other code acts on. These are the avatar image and initials,
 * the name and point labels, the notification switch, and the rows for level, agreements, password
 * reset and sign-out. The constructor receives the full layout of 34 views and copies a subset
 * into public final fields; nothing is looked up here.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The field order here differs from the constructor's. Fields are assigned by name in the
 * constructor body, so reordering these declarations changes nothing.
 */
public final class ProfileFragmentBinding {
    public final ConstraintLayout signOutCl;
    public final CircleImageView profileImageIv;
    public final ConstraintLayout kvkkAgreementCl;
    public final TextView userNameSurnameTv;
    public final ConstraintLayout levelCl;
    public final ConstraintLayout groupAgreementCl;
    public final ConstraintLayout resetPasswordCl;
    public final TextView userNameAbb;
    public final SwitchMaterial notificationSw;
    public final ConstraintLayout root;
    public final TextView pointValueTv;

    /**
     * Fields come from argument positions alone: swapping two arguments of one type still
     * compiles but binds the wrong views.
     */
    public ProfileFragmentBinding(ConstraintLayout root, ConstraintLayout avatarLl, ImageView editPasswordBtn, LinearLayout fieldsLl, ConstraintLayout groupAgreementCl, ImageView groupAgreementIv, TextView groupAgreementTv, ConstraintLayout kvkkAgreementCl, ImageView kvkkAgreementIv, TextView kvkkAgreementTv, ConstraintLayout levelCl, ConstraintLayout nameCl, ConstraintLayout notificationCl, TextView notificationHeaderTv, ImageView notificationIv, SwitchMaterial notificationSw, ConstraintLayout passwordCl, TextView passwordHeaderTv, ImageView passwordIv, TextView passwordValueTv, TextView pointValueTv, CircleImageView profileImageIv, TextView rankValueTv, ConstraintLayout resetPasswordCl, ImageView resetPasswordIv, TextView resetPasswordTv, ConstraintLayout signOutCl, TextView signOutHeaderTv, ImageView signOutIv, ImageView starLevelIv, TextView userNameAbb, TextView userNameSurnamePhTv, TextView userNameSurnameTv, ImageView userPhIc) {
        // There are ten ConstraintLayout parameters, and root is the first of them.
        // groupAgreementCl, kvkkAgreementCl, levelCl, resetPasswordCl and signOutCl are each taken
        // from their own slot; for example, groupAgreementCl is the fifth argument overall.
        this.root = root;
        this.groupAgreementCl = groupAgreementCl;
        this.kvkkAgreementCl = kvkkAgreementCl;
        this.levelCl = levelCl;
        this.notificationSw = notificationSw;
        // With the 34 positional
        // arguments, inserting a view of one type shifts every later field of that type.
        this.pointValueTv = pointValueTv;
        // profileImageIv is the only CircleImageView parameter, so a call that misplaces it fails
        // to compile rather than binding silently.
        this.profileImageIv = profileImageIv;
        this.resetPasswordCl = resetPasswordCl;
        this.signOutCl = signOutCl;
        // userNameAbb and userNameSurnameTv are two of the twelve TextView parameters. They sit
        // next to userNameSurnamePhTv, so an off-by-one at the call site shows the name or
        // initials in the wrong label.
        this.userNameAbb = userNameAbb;
        this.userNameSurnameTv = userNameSurnameTv;
    }
}
