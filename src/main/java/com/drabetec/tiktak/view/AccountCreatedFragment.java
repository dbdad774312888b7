/*
 * Builds the account-created screen by binding its four required views by hand and marking
 * canSeeGroupAgreement true in the shared UserPrefs. Three seconds later it leaves the screen. The
 * delayed run reads that same flag back: if it is true, it passes the context to g.g.a.d.a.O,
 * otherwise it starts YapsMainActivity. GroupAgreementActivity writes the flag false when it
 * opens, so the branch taken depends on whether that screen has come up in the meantime.
 */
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

public final class AccountCreatedFragment extends BaseFragment {

    /**
     * Assigned in onCreateView only after every view lookup succeeds, and left as it was if one
     * fails.
     */
    public AccountCreatedFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.account_created_fragment, container, false);
        // missingId tracks the id of each view being looked up, so the exception at the end names the
        // first one that was missing.
        int missingId = R.id.account_successfully_created_header_tv;
        TextView headerTv = (TextView)view.findViewById(R.id.account_successfully_created_header_tv);
        if (headerTv != null) {
            missingId = R.id.logo_iv;
            ImageView logoIv = (ImageView)view.findViewById(R.id.logo_iv);
            if (logoIv != null) {
                missingId = R.id.navigating_home_screen_explanation_tv;
                TextView explanationTv = (TextView)view.findViewById(R.id.navigating_home_screen_explanation_tv);
                if (explanationTv != null) {
                    missingId = R.id.success_iv;
                    ImageView successIv = (ImageView)view.findViewById(R.id.success_iv);
                    if (successIv != null) {
                        // The inflated root is cast to ConstraintLayout, so the layout file's root
                        // element must be one, or this throws a ClassCastException.
                        this.binding = new AccountCreatedFragmentBinding((ConstraintLayout)view, headerTv, logoIv, explanationTv, successIv);
                        AccountCreatedFragmentBinding currentBinding = this.binding;
                        Intrinsics.checkNotNull(currentBinding);
                        ConstraintLayout root = currentBinding.root;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        // The shared UserPrefs is created on first use and then reused, so the
                        // flag written here is seen by the delayed run and by
                        // GroupAgreementActivity.
                        if (UserPrefs.instance == null) {
                            UserPrefs.instance = new UserPrefs();
                        }
                        UserPrefs userPrefs = UserPrefs.instance;
                        if (userPrefs == null) {
                            userPrefs = new UserPrefs();
                        }
                        final UserPrefs prefs = userPrefs;
                        // Writes true through the shared editor before the delayed run is posted,
                        // so the run's read three seconds later starts from this value unless
                        // something has changed it since.
                        prefs.editor.putBoolean("canSeeGroupAgreement", true);
                        prefs.editor.apply();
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
                                UserPrefs currentPrefs = UserPrefs.instance;
                                if (currentPrefs == null) {
                                    currentPrefs = new UserPrefs();
                                }
                                // With a default of true, a missing key also takes the agreement
                                // branch.
                                if (currentPrefs.prefs.getBoolean("canSeeGroupAgreement", true)) {
                                    Context context = AccountCreatedFragment.this.requireContext();
                                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                    // Reached only while the flag is still true; the context is
                                    // taken with requireContext, which the isAdded check above
                                    // keeps from throwing.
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
                        // The root is returned at once, while the posted run stays queued on the
                        // main looper, independent of this view's lifetime.
                        return root;
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. missingId then holds that view's id.
        String resourceName = view.getResources().getResourceName(missingId);
        // getResourceName turns the numeric id into its full resource name, so the message points
        // at the exact view that is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
