package com.drabetec.tiktak.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetec.tiktak.activities.YapsMainActivity;
import com.yapsapp.aos.R;

import app.group.base.BaseFragment;
import app.camera.video.UserPrefs;
import app.databinding.AccountCreatedFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shown after the account is created. After 3 seconds it opens either the group agreement or the
 * main screen, then finishes the host activity.
 */
public final class AccountCreatedFragment extends BaseFragment {

    public AccountCreatedFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.account_created_fragment, viewGroup, false);
        // i tracks the id of each view being looked up, so the exception at the end names the
        // first one that was missing.
        int i = R.id.account_successfully_created_header_tv;
        TextView textView = (TextView)inflate.findViewById(R.id.account_successfully_created_header_tv);
        if (textView != null) {
            i = R.id.logo_iv;
            ImageView imageView = (ImageView)inflate.findViewById(R.id.logo_iv);
            if (imageView != null) {
                i = R.id.navigating_home_screen_explanation_tv;
                TextView textView2 = (TextView)inflate.findViewById(R.id.navigating_home_screen_explanation_tv);
                if (textView2 != null) {
                    i = R.id.success_iv;
                    ImageView imageView2 = (ImageView)inflate.findViewById(R.id.success_iv);
                    if (imageView2 != null) {
                        this.binding = new AccountCreatedFragmentBinding((ConstraintLayout)inflate, textView, imageView, textView2, imageView2);
                        AccountCreatedFragmentBinding binding2 = this.binding;
                        Intrinsics.checkNotNull(binding2);
                        ConstraintLayout constraintLayout = binding2.root;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                        if (UserPrefs.instance == null) {
                            UserPrefs.instance = new UserPrefs();
                        }
                        UserPrefs userPrefs = UserPrefs.instance;
                        if (userPrefs == null) {
                            userPrefs = new UserPrefs();
                        }
                        final UserPrefs userPrefs2 = userPrefs;
                        // GroupAgreementActivity stores false here once it is shown. The delayed
                        // check below reads this flag.
                        userPrefs2.editor.putBoolean("canSeeGroupAgreement", true);
                        // apply() writes to disk in the background and does not wait for it.
                        userPrefs2.editor.apply();
                        // After a short delay, show the group agreement or go to the main screen
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            public final void run() {
                                // A fragment left or recreated in the meantime has no context;
                                // the recreated one posts its own run.
                                if (!AccountCreatedFragment.this.isAdded()) {
                                    return;
                                }
                                if (UserPrefs.instance == null) {
                                    UserPrefs.instance = new UserPrefs();
                                }
                                UserPrefs userPrefs3 = UserPrefs.instance;
                                if (userPrefs3 == null) {
                                    userPrefs3 = new UserPrefs();
                                }
                                // This defaults to true when the key is absent. It was set to true
                                // just above, so the agreement path is taken unless the flag was
                                // cleared in the meantime.
                                if (userPrefs3.prefs.getBoolean("canSeeGroupAgreement", true)) {
                                    Context context = AccountCreatedFragment.this.requireContext();
                                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                    g.g.a.d.a.O(context, false, false, 2);
                                } else {
                                    Intent intent = new Intent(AccountCreatedFragment.this.requireContext(), YapsMainActivity.class);
                                    AccountCreatedFragment.this.startActivity(intent);
                                }
                                // The host activity is finished on both branches, so going back
                                // does not return here.
                                Activity activity = AccountCreatedFragment.this.getActivity();
                                if (activity != null) {
                                    activity.finish();
                                }
                            }
                        }, 3000L);
                        return constraintLayout;
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. i then holds that view's id.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
