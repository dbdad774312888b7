/*
 * Click handler for the description bottom sheet. The fragment is kept as Object and cast to
 * AddDescriptionFragment at every use, and its view binding is read on each click, so the binding
 * must still be set whenever a submit click arrives.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.databinding.AddDescriptionQuestBottomSheetFragmentBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Shared click handler for the sheet's buttons. fragment must be an AddDescriptionFragment.
 */
public final class AddDescriptionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. It picks the branch onClick takes.
     */
    public final int index;
    public final Object fragment;

    public AddDescriptionClickListener(int index, Object fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    // index 0 closes the sheet, index 1 submits the entered description
    @Override
    public final void onClick(View view) {
        int action = this.index;
        if (action != 0) {
            // hasText starts at 1 and drops to 0 only when the trimmed text is empty.
            int hasText = 1;
            if (action != 1) {
                // Any index other than 0 or 1 throws a NullPointerException.
                throw null;
            }
            AddDescriptionQuestBottomSheetFragmentBinding addDescriptionQuestBottomSheetFragmentBinding = ((AddDescriptionFragment) this.fragment).binding;
            // checkNotNull throws if the binding is null at click time, and the submit is lost.
            Intrinsics.checkNotNull(addDescriptionQuestBottomSheetFragmentBinding);
            AppCompatEditText editText = addDescriptionQuestBottomSheetFragmentBinding.taskDescriptionTil.getEditText();
            Intrinsics.checkNotNull(editText);
            // Trimming first means input of only spaces, such as three blanks, has length 0 and
            // counts as empty.
            String description = StringsKt.trim((CharSequence) String.valueOf(editText.getText())).toString();
            // Empty text keeps the sheet open and shows the error instead of notifying the
            // listener.
            if (description.length() <= 0) {
                hasText = 0;
            }
            if (hasText != 0) {
                ((AddDescriptionFragment) this.fragment).descriptionListener.invoke(description);
                ((AddDescriptionFragment) this.fragment).dismiss();
                return;
            }
            // The binding is read again from the fragment rather than reusing the earlier local.
            AddDescriptionQuestBottomSheetFragmentBinding errorBinding = ((AddDescriptionFragment) this.fragment).binding;
            Intrinsics.checkNotNull(errorBinding);
            TextView textView = errorBinding.errorTv;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.errorTv");
            // Nothing here hides errorTv again; a later valid submit dismisses the sheet instead.
            textView.setVisibility(View.VISIBLE);
            return;
        }
        ((AddDescriptionFragment) this.fragment).dismiss();
    }
}
