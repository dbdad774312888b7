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

/**
 * Lets the user request a password-reset e-mail. The back button and send button share
 * ForgetPasswordClickListener.
 */
public final class ForgetPasswordFragment extends Fragment {

    /**
     * Built when the field is initialised, before any lifecycle callback runs.
     */
    public FirebaseAuth auth= FirebaseAuth.getInstance();

    public EditFormBinding binding;

    public NavController navController;

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Marks the lifecycle callback as handled
        super.onActivityCreated(bundle);
        ViewModel viewModel = new ViewModelProvider(this).get(UserRepoViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…ordViewModel::class.java)");
        UserRepoViewModel repoViewModel = (UserRepoViewModel) viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.forget_password_fragment, viewGroup, false);
        // i tracks the id of each view being looked up, so the exception at the end names the
        // first missing one.
        int i = R.id.back_btn;
        ImageView imageView = (ImageView)inflate.findViewById(R.id.back_btn);
        if (imageView != null) {
            i = R.id.email_til;
            CustomEditTextWithPlaceholder customEditTextWithPlaceholder = (CustomEditTextWithPlaceholder)inflate.findViewById(R.id.email_til);
            if (customEditTextWithPlaceholder != null) {
                i = R.id.forget_password_explanation_tv;
                TextView textView = (TextView)inflate.findViewById(R.id.forget_password_explanation_tv);
                if (textView != null) {
                    i = R.id.forget_password_header_tv;
                    TextView textView2 = (TextView)inflate.findViewById(R.id.forget_password_header_tv);
                    if (textView2 != null) {
                        i = R.id.logo_iv;
                        ImageView imageView2 = (ImageView)inflate.findViewById(R.id.logo_iv);
                        if (imageView2 != null) {
                            i = R.id.send_btn;
                            TextView textView3 = (TextView)inflate.findViewById(R.id.send_btn);
                            if (textView3 != null) {
                                i = R.id.wrong_email_tv;
                                TextView textView4 = (TextView)inflate.findViewById(R.id.wrong_email_tv);
                                if (textView4 != null) {
                                    // The binding is only created once all seven views were found.
                                    this.binding = new EditFormBinding((ConstraintLayout)inflate, imageView, customEditTextWithPlaceholder, textView, textView2, imageView2, textView3, textView4);
                                    EditFormBinding binding2 = this.binding;
                                    Intrinsics.checkNotNull(binding2);
                                    ConstraintLayout constraintLayout = binding2.root;
                                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                    Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
                                    // Must be set before the listeners below can fire. The back
                                    // action throws if navController is still null.
                                    NavController controller = NavHostFragment.findNavController(this);
                                    Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                                    this.navController = controller;
                                    this.auth.setLanguageCode("tr");
                                    binding2 = this.binding;
                                    Intrinsics.checkNotNull(binding2);
                                    // Action 0 is the back button and is handled by the nav
                                    // controller. Action 1 validates the e-mail and sends the
                                    // reset request.
                                    binding2.backBtn.setOnClickListener(new ForgetPasswordClickListener(0, this));
                                    binding2 = this.binding;
                                    Intrinsics.checkNotNull(binding2);
                                    binding2.sendBtn.setOnClickListener(new ForgetPasswordClickListener(1, this));
                                    return constraintLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. i then holds that view's id.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
