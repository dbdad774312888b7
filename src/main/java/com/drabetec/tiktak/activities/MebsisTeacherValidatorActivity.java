/*
 * Verifies a teacher through an external login page in a WebView. The page's username field is
 * pre-filled with the supplied tckn, and the code waits for a redirect to a host containing
 * "appsite" that carries a Token query parameter. initViews needs both the "name" and "tckn"
 * extras, or it ends the screen as failed. initData configures the WebView and loads the login URL
 * from Endpoints. On the token redirect, the name is split into first and last names and a
 * TokenVerifier is started. A main-frame load error ends the screen with success=false.
 */
package com.drabetec.tiktak.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yapsapp.aos.R;

import app.auth.TokenVerifier;
import app.group.base.BaseActivity;
import app.network.Endpoints;
import app.ui.util.TextHelpers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MebsisTeacherValidatorActivity
  extends BaseActivity {
  public static final int NO_RESULT = 0;
  /**
   * Full name from the "name" extra, split into first and last names once the token redirect
   * arrives.
   */
  public String username;
  public String tckn;
  public WebView mebsisWebView;

  @Override
  public boolean shouldCheckConnection() {
    return true;
  }

  @Override
  public boolean shouldHideKeyboard() {
    return false;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_mebsis_teacher_validator;
  }

  @Override
  public void initData() {
    View foundView = this.findViewById(R.id.mebsisWebView);
    Intrinsics.checkNotNullExpressionValue(foundView, "findViewById(R.id.mebsisWebView)");
    this.mebsisWebView = (WebView) foundView;
    WebView webView;
    if (this.mebsisWebView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mebsisWebView");
      throw null;
    }
    WebSettings settings = mebsisWebView.getSettings();
    Intrinsics.checkNotNullExpressionValue(settings, "mebsisWebView.settings");
    settings.setJavaScriptEnabled(true);
    // JavaScript must be on for the injected fill-in script, and mixed content is refused, so the
    // page cannot load plain-HTTP resources.
    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    if (this.mebsisWebView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mebsisWebView");
      throw null;
    }

    webView = mebsisWebView;
    webView.setWebViewClient(this.webViewClient);

    if (this.mebsisWebView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mebsisWebView");
      throw null;
    }

    webView = this.mebsisWebView;
    // The login address is looked up in Endpoints under MEBBIS_LOGIN, with a literal address
    // passed alongside the key.
    String loginUrl = Endpoints.get(Endpoints.MEBBIS_LOGIN, "https://mebbis.meb.gov.tr/ssologinBIDB.aspx?id=102");
    webView.loadUrl(loginUrl);


  }

  @Override
  public void initViews() {
    // Both extras must be present, or the screen finishes at once as failed. checkNotNull still
    // throws if an extra exists but holds null.
    if (this.getIntent().hasExtra("name") && this.getIntent().hasExtra("tckn")) {
      String extra = this.getIntent().getStringExtra("name");
      Intrinsics.checkNotNull(extra);
      this.username = extra;
      extra = this.getIntent().getStringExtra("tckn");
      Intrinsics.checkNotNull(extra);
      this.tckn = extra;
    } else {
      this.finishWithSuccess(false);
    }

  }

  /**
   * Shared exit for every outcome. Success maps to RESULT_OK and failure to RESULT_CANCELED, and
   * the flag is also sent in the "success" extra.
   */
  public final void finishWithSuccess(boolean success) {
    this.dismissProgress();
    Intent data = new Intent();
    data.putExtra("success", success);
    // Any open progress dialog is dismissed first.
    this.setResult(success ? RESULT_OK : RESULT_CANCELED, data);
    this.finish();
  }

  /**
   * Passes the message id and a click listener to g.g.a.d.a.g0. The listener ends the screen as
   * failed only when finishOnClick is true.
   */
  public final void showErrorDialog(final int messageId, final boolean finishOnClick) {
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
      @Override
      public final void onClick(DialogInterface dialog, int which) {
        if (finishOnClick) {
          MebsisTeacherValidatorActivity.this.finishWithSuccess(false);
        }

      }
    };
    g.g.a.d.a.g0(this, messageId, listener);

  }

  public WebViewClient webViewClient
    = new WebViewClient() {
    @Override
    public void onPageCommitVisible(WebView view, String url) {
      super.onPageCommitVisible(view, url);
      if (view != null) {
        StringBuilder builder = TextHelpers.newBuilderFrom("document.getElementById('txtKullaniciAd').value = '");
        String tcknValue = MebsisTeacherValidatorActivity.this.tckn;
        if (tcknValue == null) {
          Intrinsics.throwUninitializedPropertyAccessException("tckn");
          throw null;
        }
        // Escape the value so it stays inside the quoted script string.
        String escapedTckn = tcknValue
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
        // Example: a tckn of 12'3 yields the script
        // document.getElementById('txtKullaniciAd').value = '12\'3' with the quote kept inside the
        // string.
        String script = builder
                .append(escapedTckn)
                .append('\'')
                .toString();
        view.evaluateJavascript(script, null);
      }

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
      // This callback also fires for sub-resources; only a failed main page ends the screen as
      // failed.
      if (request.isForMainFrame()) {
        MebsisTeacherValidatorActivity.this.finishWithSuccess(false);
      }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(request, "request");
      // The query is left out of the log since it may carry the login token.
      Log.e("OverrideUrl", request.getUrl().buildUpon().clearQuery().build().toString());
      Uri url = request.getUrl();
      Intrinsics.checkNotNullExpressionValue(url, "url");
      String host = url.getHost();
      if (host != null) {
        Intrinsics.checkNotNullExpressionValue(host, "host");
        // The host test is a case-sensitive substring match, so any host containing "appsite"
        // qualifies if a Token parameter is present.
        if (StringsKt.contains(host, "appsite", false) && url.getQueryParameter("Token") != null) {
          MebsisTeacherValidatorActivity activity = MebsisTeacherValidatorActivity.this;
          String token = url.getQueryParameter("Token");
          Intrinsics.checkNotNull(token);
          Intrinsics.checkNotNullExpressionValue(token, "url.getQueryParameter(\"Token\")!!");
          // The progress dialog shown here is dismissed by finishWithSuccess on every exit path.
          activity.showProgressDialog(false);
          String fullName = activity.username;
          if (fullName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("username");
            throw null;
          }
          // The last word of the name is taken as the last name, the rest as the first name.
          String lastName = CollectionsKt.last(StringsKt.split(fullName, new String[]{" "}, false, 0));
          String name = activity.username;
          if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("username");
            throw null;
          }
          String firstName = StringsKt.trim((CharSequence) StringsKt.substringBeforeLast(name, lastName, "")).toString();
          // Verification continues in TokenVerifier, which is given this activity, the split names
          // and the token.
          new TokenVerifier(activity, firstName, lastName, token).start();
          return true;
        }
      }

      return false;
    }
  };

}
