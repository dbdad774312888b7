package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.hdodenhof.circleimageview.CircleImageView;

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
     * Fields come from argument positions: groupAgreementCl, kvkkAgreementCl and levelCl are
     * constraintLayout2 to 4, while resetPasswordCl and signOutCl are constraintLayout8 and 9.
     */
    public ProfileFragmentBinding(ConstraintLayout root2, ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, ConstraintLayout constraintLayout2, ImageView imageView2, TextView textView, ConstraintLayout constraintLayout3, ImageView imageView3, TextView textView2, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, TextView textView3, ImageView imageView4, SwitchMaterial switchMaterial, ConstraintLayout constraintLayout7, TextView textView4, ImageView imageView5, TextView textView5, TextView textView6, CircleImageView circleImageView, TextView textView7, ConstraintLayout constraintLayout8, ImageView imageView6, TextView textView8, ConstraintLayout constraintLayout9, TextView textView9, ImageView imageView7, ImageView imageView8, TextView textView10, TextView textView11, TextView textView12, ImageView imageView9) {
        this.root = root2;
        this.groupAgreementCl = constraintLayout2;
        this.kvkkAgreementCl = constraintLayout3;
        this.levelCl = constraintLayout4;
        this.notificationSw = switchMaterial;
        // pointValueTv is textView6, userNameAbb textView10 and userNameSurnameTv textView12; among the 34
        // arguments, inserting a view of one type shifts every later field of that type.
        this.pointValueTv = textView6;
        this.profileImageIv = circleImageView;
        this.resetPasswordCl = constraintLayout8;
        this.signOutCl = constraintLayout9;
        this.userNameAbb = textView10;
        this.userNameSurnameTv = textView12;
    }
}
