/*
 * A bottom sheet in which the user edits a quest description, prefilled from quest, while the
 * callback is held in descriptionListener. onCreateView inflates the layout, looks up each
 * required child view in turn and builds the binding from them. It then wires the close and add
 * buttons through AddDescriptionClickListener, fills the edit field and hides the error text on
 * every edit. If any child view is missing, it throws an exception that names that view.
 */
package app.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.AddDescriptionQuestBottomSheetFragmentBinding;

import com.drabetec.tiktak.customViews.CustomEditTextWithPlaceholder;
import com.yapsapp.aos.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AddDescriptionFragment extends BottomSheetDialogFragment {
    /**
     * Null until onCreateView has found every child view; the text watcher reads it later and
     * asserts that it is non-null.
     */
    public AddDescriptionQuestBottomSheetFragmentBinding binding;
    /**
     * Mutable, but the constructor rejects null, so it starts non-null.
     */
    public Function1<? super String, Unit> descriptionListener;
    /**
     * Initial text put into the description field each time the view is created.
     */
    public final String quest;

    public AddDescriptionFragment(String quest, Function1<? super String, Unit> getDescriptionListener) {
        super();
        Intrinsics.checkNotNullParameter(quest, "quest");
        Intrinsics.checkNotNullParameter(getDescriptionListener, "getDescriptionListener");
        this.quest = quest;
        this.descriptionListener = getDescriptionListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Back presses and taps outside the sheet do not dismiss it.
        setCancelable(false);
        // Inflated without attaching, because the fragment attaches the returned root itself.
        View view = inflater.inflate(R.layout.add_description_quest_bottom_sheet_fragment, group, false);
        // id of the view currently looked up, reported if it is missing
        int id = R.id.action_buttons_cl;
        // Each lookup runs only if the one before it succeeded, and id is set before each lookup,
        // so the failure path names the first missing view; for example, if add_btn is absent, id
        // stays add_btn.
        ConstraintLayout actionButtonsCl = view.findViewById(R.id.action_buttons_cl);
        if (actionButtonsCl != null) {
            id = R.id.add_btn;
            ImageView addBtn = view.findViewById(R.id.add_btn);
            if (addBtn != null) {
                id = R.id.close_btn;
                ImageView closeBtn = view.findViewById(R.id.close_btn);
                if (closeBtn != null) {
                    id = R.id.description_title;
                    TextView descriptionTitle = view.findViewById(R.id.description_title);
                    if (descriptionTitle != null) {
                        id = R.id.error_tv;
                        TextView errorTv = view.findViewById(R.id.error_tv);
                        if (errorTv != null) {
                            id = R.id.task_description_til;
                            CustomEditTextWithPlaceholder taskDescriptionTil = view.findViewById(R.id.task_description_til);
                            if (taskDescriptionTil != null) {
                                id = R.id.top_bar_cl;
                                ConstraintLayout topBarCl = view.findViewById(R.id.top_bar_cl);
                                if (topBarCl != null) {
                                    // Reached only when all seven children were found; the
                                    // inflated root itself is cast to ConstraintLayout.
                                    AddDescriptionQuestBottomSheetFragmentBinding addDescriptionQuestBottomSheetFragmentBinding = new AddDescriptionQuestBottomSheetFragmentBinding((ConstraintLayout) view, actionButtonsCl, addBtn, closeBtn, descriptionTitle, errorTv, taskDescriptionTil, topBarCl);
                                    this.binding = addDescriptionQuestBottomSheetFragmentBinding;
                                    Intrinsics.checkNotNull(addDescriptionQuestBottomSheetFragmentBinding);
                                    ConstraintLayout root = addDescriptionQuestBottomSheetFragmentBinding.root;
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    // Index 0 closes the sheet and index 1 submits; see
                                    // AddDescriptionClickListener.
                                    addDescriptionQuestBottomSheetFragmentBinding.closeBtn.setOnClickListener(new AddDescriptionClickListener(0, this));
                                    addDescriptionQuestBottomSheetFragmentBinding.addBtn.setOnClickListener(new AddDescriptionClickListener(1, this));
                                    // The text is set before the watcher is added, so prefilling
                                    // does not trigger the watcher and hide the error.
                                    addDescriptionQuestBottomSheetFragmentBinding.taskDescriptionTil.getEditText().setText(this.quest);
                                    EditText editText = addDescriptionQuestBottomSheetFragmentBinding.taskDescriptionTil.getEditText();
                                    Intrinsics.checkNotNull(editText);
                                    editText.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            AddDescriptionQuestBottomSheetFragmentBinding binding = AddDescriptionFragment.this.binding;
                                            Intrinsics.checkNotNull(binding);
                                            TextView errorText = binding.errorTv;
                                            Intrinsics.checkNotNullExpressionValue(errorText, "binding.errorTv");
                                            errorText.setVisibility(View.INVISIBLE);
                                        }

                                        @Override
                                        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                                        }

                                        @Override
                                        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                                        }
                                    });
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full resource name
        // for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
