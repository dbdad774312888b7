/*
 * Dialog fragment with a code field, an error text and cancel and join buttons. onCreateView
 * inflates the layout, checks that each required view exists and wraps them in a JoinBinding
 * stored in binding. It then wires three things: editing the code hides the error text, the cancel
 * button dismisses the dialog, and the join button goes to SubmitCodeClickListener. onStart widens
 * the dialog window to full width. GroupRepoViewModel is reached through a lazy holder, so it is
 * created only when first read.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.yapsapp.aos.R;

import app.databinding.JoinBinding;
import app.viewmodel.GroupRepoViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JoinGroupFragment extends DialogFragment {
    /**
     * Null until onCreateView assigns it. Each read in this class is preceded by checkNotNull,
     * which throws if it is still null.
     */
    public JoinBinding binding;
    /**
     * createViewModelLazy resolves the view model only on the first getValue, from the
     * ViewModelStore that the nested providers return. Passing null as the factory producer means
     * the default factory is used.
     */
    public final Lazy<GroupRepoViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GroupRepoViewModel.class), new ViewModelStoreProvider(new FragmentOwnerProvider(this)), null);

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Each required view is looked up in turn, and id always holds the ID being checked. If one
        // is missing, the exception names exactly that view.
        View view = inflater.inflate(R.layout.join_group_fragment, container, false);
        int id = R.id.buttons_ll;
        LinearLayout buttonsLl = view.findViewById(R.id.buttons_ll);
        if (buttonsLl != null) {
            id = R.id.cancel_btn;
            TextView cancelBtn = view.findViewById(R.id.cancel_btn);
            if (cancelBtn != null) {
                id = R.id.code_et;
                EditText codeEt = view.findViewById(R.id.code_et);
                if (codeEt != null) {
                    id = R.id.error_tv;
                    TextView errorTv = view.findViewById(R.id.error_tv);
                    if (errorTv != null) {
                        id = R.id.join_btn;
                        TextView joinBtn = view.findViewById(R.id.join_btn);
                        if (joinBtn != null) {
                            id = R.id.write_code_description_tv;
                            TextView writeCodeDescriptionTv = view.findViewById(R.id.write_code_description_tv);
                            if (writeCodeDescriptionTv != null) {
                                // The inflated root is cast to ConstraintLayout, so a layout with
                                // another root type throws ClassCastException here.
                                JoinBinding joinBinding = new JoinBinding((ConstraintLayout) view, buttonsLl, cancelBtn, codeEt, errorTv, joinBtn, writeCodeDescriptionTv);
                                this.binding = joinBinding;
                                Intrinsics.checkNotNull(joinBinding);
                                ConstraintLayout root = joinBinding.rootLayout;
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                Intrinsics.checkNotNull(this.binding);
                                // Any edit to the code hides the error text. INVISIBLE
                                // keeps its space, and the layout does not
                                // shift.
                                this.binding.codeEt.addTextChangedListener(new TextWatcher() {
                                    @Override // android.text.TextWatcher
                                    public void afterTextChanged(@Nullable Editable s) {
                                        JoinBinding joinBinding = JoinGroupFragment.this.binding;
                                        Intrinsics.checkNotNull(joinBinding);
                                        TextView textView = joinBinding.errorTv;
                                        Intrinsics.checkNotNullExpressionValue(textView, "binding.errorTv");
                                        textView.setVisibility(View.INVISIBLE);
                                    }

                                    @Override // android.text.TextWatcher
                                    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
                                    }

                                    @Override // android.text.TextWatcher
                                    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                                    }
                                });
                                Intrinsics.checkNotNull(this.binding);
                                this.binding.cancelBtn.setOnClickListener(new JoinGroupCancelClickListener(this));
                                Intrinsics.checkNotNull(this.binding);
                                // The join action is handled in SubmitCodeClickListener, which is
                                // given this fragment rather than any of the views.
                                this.binding.joinBtn.setOnClickListener(new SubmitCodeClickListener(this));
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a findViewById above returned null. getResourceName turns the ID left
        // in id into its resource name, so a missing error_tv is reported by the name of
        // R.id.error_tv.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onStart() {
        Window window;
        // super.onStart runs first, so the dialog is already shown when its window is resized.
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and the window can
        // also be null; either case skips resizing.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT: full width, and
            // a height fitted to the content.
            window.setLayout(-1, -2);
        }
    }
}
