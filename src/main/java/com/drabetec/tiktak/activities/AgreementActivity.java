/*
 * Shows one agreement document in a WebView and returns the user's accept or reject decision to
 * the calling activity. initViews reads the agreement type and the view-only flag from the
 * launching intent. onResume then adjusts the buttons, picks the page URL from the type and
 * isNotStudentValue(), loads it and attaches webViewClient, whose callbacks post PageCommitStyler
 * and PageFinishStyler to restyle the page. The click handlers end the screen through
 * finishWithResult, except that a view-only reject just finishes.
 */
package com.drabetec.tiktak.activities;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.yapsapp.aos.R;

import app.group.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AgreementActivity extends BaseActivity {

    /**
     * Agreement index from the "type" extra. Values 0 to 4 select a page in onResume, and the same
     * value is echoed back in the result; it stays 0 when the extra is absent.
     */
    public int agreementType;
    /**
     * When true the screen only displays the text: the accept button is hidden and reject closes
     * without setting a result.
     */
    public boolean viewOnly;

    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }


    @Override
    public boolean shouldCheckConnection() {
        return true;
    }


    @Override
    public void initViews() {
        Intent intent = getIntent();
        // Both fields keep their defaults (type 0, not view-only) unless a "type" extra exists,
        // because "onlyView" is only read inside this check.
        if (intent.hasExtra("type")) {
            agreementType = getIntent().getIntExtra("type", 0);
            viewOnly = intent.getBooleanExtra("onlyView", false);
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }

    /**
     * Both callbacks post the same dark styling script to the UI thread: once when the new page
     * first becomes visible, and again when loading finishes.
     */
    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            runOnUiThread(new PageCommitStyler(view));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            runOnUiThread(new PageFinishStyler(view));
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // In view-only mode the accept button is removed and reject is relabelled to close, which
        // matches onClickReject simply finishing in that mode.
        if (viewOnly) {
            TextView btnAccept = findViewById(R.id.btnAccept);
            TextView btnReject = findViewById(R.id.btnReject);
            Intrinsics.checkNotNullExpressionValue(btnAccept, "btnAccept");
            btnAccept.setVisibility(View.GONE);
            btnReject.setText(R.string.close_up);
        }
        View foundView = this.findViewById(R.id.web_view);
        Intrinsics.checkNotNullExpressionValue(foundView, "findViewById(R.id.web_view)");
        webView = ((WebView) foundView);
        String url;
        // When isNotStudentValue() is true, types 1 and 2 use the teacher pages, otherwise the
        // student pages. Types 0, 3 and 4 are the same in both branches, and any other type loads
        // an empty URL.
        if (isNotStudentValue()) {
            if (agreementType == 0) {
                url = "https://appsite.example/appsite_agreement/agreement_end_user.html";
            } else if (agreementType == 1) {
                url = "https://appsite.example/appsite_agreement/agreement_aydinlatma_teacher.html";
            } else if (agreementType == 2) {
                url = "https://appsite.example/appsite_agreement/agreement_acik_riza_teacher.html";
            } else if (agreementType == 3) {
                url = "https://appsite.example/appsite_agreement/agreement_promotion.html";
            } else if (agreementType == 4) {
                url = "https://appsite.example/appsite_agreement/agreement_kkvk.html";
            } else {
                url = "";
            }
        } else {
            if (agreementType == 0) {
                url = "https://appsite.example/appsite_agreement/agreement_end_user.html";
            } else if (agreementType == 1) {
                url = "https://appsite.example/appsite_agreement/agreement_aydinlatma_student.html";
            } else if (agreementType == 2) {
                url = "https://appsite.example/appsite_agreement/agreement_acik_riza_student.html";
            } else if (agreementType == 3) {
                url = "https://appsite.example/appsite_agreement/agreement_promotion.html";
            } else if (agreementType == 4) {
                url = "https://appsite.example/appsite_agreement/agreement_kkvk.html";
            } else {
                url = "";
            }
        }

        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        webView.loadUrl(url);
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        webView.setWebViewClient(webViewClient);
        WebView.setWebContentsDebuggingEnabled(true);

    }

    /**
     * The result carries "accept" and "type", so the caller can tell which agreement was answered.
     * For example, rejecting type 2 returns RESULT_CANCELED with accept=false and type=2.
     */
    public final void finishWithResult(boolean accepted) {
        Intent data = new Intent();
        data.putExtra("accept", accepted);
        data.putExtra("type", agreementType);
        setResult((accepted ? RESULT_OK : RESULT_CANCELED), data);
        finish();
    }

    public final void onClickAccept(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        finishWithResult(true);
    }

    public final void onClickReject(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A view-only screen finishes without calling setResult, so the caller gets the default
        // cancelled result with no extras.
        if (viewOnly) {
            finish();
        } else {
            finishWithResult(false);
        }
    }
}
