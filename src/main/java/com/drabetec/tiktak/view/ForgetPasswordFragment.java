/*
 * Builds the forgot-password screen. It inflates the layout, binds its seven required views by
 * hand, finds the NavController, sets the Firebase Auth language code, and wires the back and send
 * buttons to ForgetPasswordClickListener with actions 0 and 1. Those listeners read binding, auth
 * and navController straight from this fragment, so all three are set before the listeners are
 * attached. If any required view is absent, setup stops with a NullPointerException naming that
 * view's resource.
 */
package com.drabetec.tiktak.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.drabetec.tiktak.customViews.CustomEditTextWithPlaceholder;
import com.yapsapp.aos.R;

import app.databinding.EditFormBinding;
import app.viewmodel.UserRepoViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ForgetPasswordFragment extends Fragment {

    /**
     * Taken from FirebaseAuth.getInstance() when the fragment object is constructed; the send
     * listener requires it to be non-null.
     */
    public FirebaseAuth auth= FirebaseAuth.getInstance();

    /**
     * Read by the send listener to get the e-mail field's text.
     */
    public EditFormBinding binding;

    /**
     * Assigned in onCreateView and used by the back listener to pop the back stack.
     */
    public NavController navController;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProvider(this) scopes the UserRepoViewModel to this fragment, so the same
        // instance comes back across configuration changes.
        ViewModel viewModel = new ViewModelProvider(this).get(UserRepoViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…ordViewModel::class.java)");
        UserRepoViewModel repoViewModel = (UserRepoViewModel) viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.forget_password_fragment, container, false);
        // missingId tracks the id of each view being looked up, so the exception at the end names the
        // first missing one.
        int missingId = R.id.back_btn;
        ImageView backBtn = (ImageView)view.findViewById(R.id.back_btn);
        if (backBtn != null) {
            missingId = R.id.email_til;
            CustomEditTextWithPlaceholder emailTil = (CustomEditTextWithPlaceholder)view.findViewById(R.id.email_til);
            if (emailTil != null) {
                missingId = R.id.forget_password_explanation_tv;
                TextView explanationTv = (TextView)view.findViewById(R.id.forget_password_explanation_tv);
                if (explanationTv != null) {
                    missingId = R.id.forget_password_header_tv;
                    TextView headerTv = (TextView)view.findViewById(R.id.forget_password_header_tv);
                    if (headerTv != null) {
                        missingId = R.id.logo_iv;
                        ImageView logoIv = (ImageView)view.findViewById(R.id.logo_iv);
                        if (logoIv != null) {
                            missingId = R.id.send_btn;
                            TextView sendBtn = (TextView)view.findViewById(R.id.send_btn);
                            if (sendBtn != null) {
                                missingId = R.id.wrong_email_tv;
                                TextView wrongEmailTv = (TextView)view.findViewById(R.id.wrong_email_tv);
                                if (wrongEmailTv != null) {
                                    // The inflated root is cast to ConstraintLayout, so the
                                    // layout's root element must be one.
                                    this.binding = new EditFormBinding((ConstraintLayout)view, backBtn, emailTil, explanationTv, headerTv, logoIv, sendBtn, wrongEmailTv);
                                    EditFormBinding currentBinding = this.binding;
                                    Intrinsics.checkNotNull(currentBinding);
                                    ConstraintLayout root = currentBinding.root;
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
                                    // findNavController walks up the fragment hierarchy to a
                                    // NavHostFragment and throws if there is none, so this
                                    // fragment must be shown through navigation.
                                    NavController controller = NavHostFragment.findNavController(this);
                                    Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                                    this.navController = controller;
                                    // Firebase uses this language code ("tr") for the e-mails it
                                    // sends, including the password reset mail.
                                    this.auth.setLanguageCode("tr");
                                    currentBinding = this.binding;
                                    Intrinsics.checkNotNull(currentBinding);
                                    // The listeners are attached last, after binding,
                                    // navController and auth are ready, because both read those
                                    // fields when clicked.
                                    currentBinding.backBtn.setOnClickListener(new ForgetPasswordClickListener(0, this));
                                    currentBinding = this.binding;
                                    Intrinsics.checkNotNull(currentBinding);
                                    currentBinding.sendBtn.setOnClickListener(new ForgetPasswordClickListener(1, this));
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. missingId then holds that view's id.
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached only when a lookup returned null; missingId then holds that view's id, so the
        // message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
