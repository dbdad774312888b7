/*
 * Collects the new account's e-mail address, checks its form, and moves on to the password step
 * with the address and the user type. Both buttons capture the NavController found when the view
 * is created. args is parsed from the fragment's arguments on its first getValue, which happens
 * only when next is pressed with a valid address.
 */
package com.drabetec.tiktak.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.drabetec.tiktak.customViews.CustomEditTextWithPlaceholder;
import com.yapsapp.aos.R;

import app.ui.CreateNewAccountFragmentArgs;
import app.ui.util.TextHelpers;
import app.util.ViewUtilsKt;

import kotlin.jvm.internal.Reflection;

/**
 * First sign-up step: the e-mail address. It passes the address and the userType it was opened
 * with on to SignUpPasswordFragment.
 */
public final class CreateNewAccountFragment extends Fragment {
    /**
     * NavArgsLazy reads the bundle through FragmentArgumentsGetter on first access and reuses the
     * parsed result while the bundle is unchanged.
     */
    public final NavArgsLazy<CreateNewAccountFragmentArgs> args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(CreateNewAccountFragmentArgs.class), new FragmentArgumentsGetter(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.create_new_account_fragment, container, false);
        final NavController navController = NavHostFragment.findNavController(this);
        final CustomEditTextWithPlaceholder emailTil = root.findViewById(R.id.email_til);
        root.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navController.popBackStack();
            }
        });
        root.findViewById(R.id.next_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The address is trimmed first, so surrounding spaces neither fail the check nor
                // reach the next screen.
                String email = TextHelpers.getTrimmedText(emailTil);
                if (!ViewUtilsKt.isValidEmail(email)) {
                    // An invalid address keeps the user on this screen, and nothing is navigated.
                    ViewUtilsKt.showSnackFromResource(CreateNewAccountFragment.this, R.string.invalid_email_address_message, 2);
                    return;
                }
                Bundle bundle = new Bundle();
                // These bundle keys become the destination's arguments under exactly these names.
                bundle.putString("email", email);
                bundle.putString("userType", args.getValue().userType);
                navController.navigate(R.id.action_createNewAccountFragment_to_signUpPasswordFragment, bundle);
            }
        });
        return root;
    }
}
