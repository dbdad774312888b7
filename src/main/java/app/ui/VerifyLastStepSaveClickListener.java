/*
 * Checks the last sign-up step's name and tckn inputs when save is tapped, then either saves at
 * once or sends both values on for validation. onClick reads both inputs from the fragment's
 * binding, trims them and picks at most one error message. Only when there is no error does it
 * write userName and tckn into the fragment and branch on isNotStudentValue. The binding and both
 * EditTexts must exist when a click arrives, or the checks throw.
 */
package app.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.drabetec.tiktak.activities.MebsisTeacherValidatorActivity;
import com.drabetec.tiktak.view.VerifyLastStepFragment;
import com.yapsapp.aos.R;

import app.databinding.VerifyLastStepFragmentBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Save button of VerifyLastStepFragment. A student's name is saved at once; a teacher's name and
 * tckn go to MebsisTeacherValidatorActivity first (request 102, see onActivityResult).
 */
public final class VerifyLastStepSaveClickListener implements View.OnClickListener {
    public final VerifyLastStepFragment fragment;

    public VerifyLastStepSaveClickListener(VerifyLastStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VerifyLastStepFragmentBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        EditText nameText = binding.nameTil.getEditText();
        Intrinsics.checkNotNull(nameText);
        EditText tcknText = binding.tcknTil.getEditText();
        Intrinsics.checkNotNull(tcknText);
        // Because of the trim, a name of only spaces counts as empty, and surrounding spaces never
        // reach the fragment or the intent.
        String name = StringsKt.trim((CharSequence) String.valueOf(nameText.getText())).toString();
        String tckn = StringsKt.trim((CharSequence) String.valueOf(tcknText.getText())).toString();
        // 0 means no error. The name is checked first, so an empty name hides any tckn error.
        int messageId = 0;
        if (name.length() == 0) {
            messageId = R.string.please_enter_name_surname;
        } else if (this.fragment.isNotStudentValue() && (tckn.length() != 11 || !TextUtils.isDigitsOnly(tckn))) {
            messageId = R.string.invalid_tckn;
        }
        if (messageId != 0) {
            // feedback_tv; editing either input hides it again.
            binding.feedbackTv.setText(messageId);
            binding.feedbackTv.setVisibility(View.VISIBLE);
            return;
        }
        // Both values are stored on the fragment whichever branch runs next.
        this.fragment.userName = name;
        this.fragment.tckn = tckn;
        if (this.fragment.isNotStudentValue()) {
            Intent intent = new Intent(this.fragment.getContext(), MebsisTeacherValidatorActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("tckn", tckn);
            // The fragment starts the activity itself, so the result returns to the fragment's
            // onActivityResult with request code 102.
            this.fragment.startActivityForResult(intent, 102);
        } else {
            this.fragment.saveUserData();
        }
    }
}
