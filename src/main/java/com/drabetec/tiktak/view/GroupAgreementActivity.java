/*
 * Shows the group agreement screen and clears the canSeeGroupAgreement flag, which
 * AccountCreatedFragment reads to choose between this screen and the main screen. initViews copies
 * the type, dismiss and fromProfile extras into fields, and initData reads those fields to pick
 * the image and texts and to decide what the OK button does. The extras therefore only take effect
 * if initViews has run before initData.
 */
package com.drabetec.tiktak.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabetec.tiktak.activities.YapsMainActivity;
import com.yapsapp.aos.R;

import app.group.base.BaseActivity;
import app.camera.video.UserPrefs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the group agreement screen. Its image and texts depend on the type extra and
 * isNotStudentValue().
 */
public final class GroupAgreementActivity extends BaseActivity {

    /**
     * When false, OK opens YapsMainActivity before finishing; when true, which is the default, OK
     * only finishes.
     */
    public boolean dismiss = true;

    /**
     * When true, the OK text becomes "TAMAM" whichever branch set it before.
     */
    public boolean fromProfile;

    public int type = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_agreement;
    }

    @Override
    public void initData() {
        if (UserPrefs.instance == null) {
            UserPrefs.instance = new UserPrefs();
        }
        UserPrefs userPrefs = UserPrefs.instance;
        if (userPrefs == null) {
            userPrefs = new UserPrefs();
        }
        final UserPrefs prefs = userPrefs;
        // Set false as soon as this screen opens, so a later read of the flag in
        // AccountCreatedFragment goes to the main screen.
        prefs.editor.putBoolean("canSeeGroupAgreement", false);
        prefs.editor.apply();
        final ImageView agreementImage = (ImageView)this.findViewById(R.id.agreement_text_iv);
        final TextView headerTitle = (TextView)this.findViewById(R.id.header);
        final TextView okBtn = (TextView)this.findViewById(R.id.ok_btn);
        // The student image shows only when type is not 0 and isNotStudentValue() is false. Without a
        // type extra, type stays -1.
        if (this.type != 0 && !this.isNotStudentValue()) {
            agreementImage.setImageResource(R.drawable.img_group_agreement_student_v1);
            Intrinsics.checkNotNullExpressionValue(okBtn, "okBtn");
            okBtn.setText("ANLAŞTIK!");
        } else {
            // Example: type 0 always lands here, while type -1 lands here only if
            // isNotStudentValue() returns true.
            Intrinsics.checkNotNullExpressionValue(headerTitle, "headerTitle");
            headerTitle.setText("YapsApp Kullanıcısı Olarak;");
            Intrinsics.checkNotNullExpressionValue(okBtn, "okBtn");
            okBtn.setText("KABUL EDİYORUM!");
            agreementImage.setImageResource(R.drawable.img_group_agreement_teacher_v1);
        }
        // Checked after the branch, so it overrides either OK text.
        if (this.fromProfile) {
            okBtn.setText("TAMAM");
        }
        okBtn.setOnClickListener(new View.OnClickListener() {
            public final void onClick(final View view) {
                if (!GroupAgreementActivity.this.dismiss) {
                    final Intent intent = new Intent(GroupAgreementActivity.this, YapsMainActivity.class);
                    GroupAgreementActivity.this.startActivity(intent);
                }
                // Finishes on both paths, so this screen is not left beneath the main screen.
                GroupAgreementActivity.this.finish();
            }
        });
    }

    @Override
    public void initViews() {
        // Each extra is read only when present, so an absent one keeps the field's initial value.
        if (this.getIntent().hasExtra("type")) {
            this.type = this.getIntent().getIntExtra("type", 0);
        }
        if (this.getIntent().hasExtra("dismiss")) {
            this.dismiss = this.getIntent().getBooleanExtra("dismiss", true);
        }
        if (this.getIntent().hasExtra("fromProfile")) {
            this.fromProfile = this.getIntent().getBooleanExtra("fromProfile", false);
        }
    }

    /**
     * The empty body swallows the back key, so the OK button is the only way off this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean shouldCheckConnection() {
        return false;
    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }
}
