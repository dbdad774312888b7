/*
 * Screen for choosing between the student and teacher paths, with a separate login entry.
 * onCreateView inflates the layout, checks that each required view exists, and builds the binding.
 * It then wires three click listeners that share one NavController: the student and teacher
 * buttons both get UserTypeClickListener, with kinds 0 and 1, and the login area gets
 * UserDeciderLoginClickListener. onActivityCreated obtains UserDeciderViewModel from this
 * fragment's ViewModelProvider.
 */
package com.drabetec.tiktak.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.UserDeciderFragmentBinding;
import app.ui.UserDeciderLoginClickListener;
import app.viewmodel.UserDeciderViewModel;
import com.yapsapp.aos.R;

import kotlin.jvm.internal.Intrinsics;

import unnamed.UserTypeClickListener;

public final class UserDeciderFragment extends Fragment {
    /**
     * Null until onCreateView assigns it, which happens before any click listener is attached.
     */
    public UserDeciderFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.user_decider_fragment, container, false);

        // Each lookup is nested inside the previous check. id tracks the current lookup, so the
        // exception below names the first view that is missing.
        int id = R.id.lay_login;
        LinearLayout layLogin = root.findViewById(id);
        if (layLogin != null) {
            id = R.id.logo_iv;
            ImageView logoIv = root.findViewById(id);
            if (logoIv != null) {
                id = R.id.new_account_header_tv;
                TextView newAccountHeaderTv = root.findViewById(id);
                if (newAccountHeaderTv != null) {
                    id = R.id.separator_v;
                    View separatorV = root.findViewById(id);
                    if (separatorV != null) {
                        id = R.id.student_btn;
                        TextView studentBtn = root.findViewById(id);
                        if (studentBtn != null) {
                            id = R.id.teacher_btn;
                            TextView teacherBtn = root.findViewById(id);
                            if (teacherBtn != null) {
                                this.binding = new UserDeciderFragmentBinding((ConstraintLayout)root, layLogin, logoIv, newAccountHeaderTv, separatorV, studentBtn, teacherBtn);
                                UserDeciderFragmentBinding rootBinding = this.binding;
                                Intrinsics.checkNotNull(rootBinding);

                                ConstraintLayout rootLayout = rootBinding.rootLayout;
                                Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                                Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
                                // Looked up once and captured by all three listeners, so clicks do
                                // not fetch the controller again.
                                NavController navController = NavHostFragment.findNavController(this);
                                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");

                                UserDeciderFragmentBinding currentBinding = this.binding;
                                Intrinsics.checkNotNull(currentBinding);

                                // The first argument tells the shared listener class which button
                                // it serves: 0 for the student button, 1 for the teacher button.
                                currentBinding.studentBtn.setOnClickListener(new UserTypeClickListener(0, this, navController));

                                currentBinding = this.binding;
                                Intrinsics.checkNotNull(currentBinding);

                                currentBinding.teacherBtn.setOnClickListener(new UserTypeClickListener(1, this, navController));

                                currentBinding = this.binding;
                                Intrinsics.checkNotNull(currentBinding);

                                // The login area gets its own listener type, which receives only
                                // the NavController.
                                currentBinding.layLogin.setOnClickListener(new UserDeciderLoginClickListener(navController));

                                return rootLayout;

                            }
                        }
                    }
                }
            }
        }

        // Reached when any of the six looked-up views is null. For example, if separator_v is
        // missing, id holds R.id.separator_v and its resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Creates the UserDeciderViewModel in this fragment's store, or reuses the one already
        // there.
        ViewModel model = (new ViewModelProvider(this)).get(UserDeciderViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).…derViewModel::class.java)");
        UserDeciderViewModel viewModel = (UserDeciderViewModel)model;
    }
}
