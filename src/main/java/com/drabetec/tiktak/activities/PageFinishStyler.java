/*
 * A Runnable that applies the same dark styling script as PageCommitStyler to the held WebView.
 * AgreementActivity posts it when a page finishes loading, and a null view does nothing.
 */
package com.drabetec.tiktak.activities;

import android.webkit.WebView;

public final class PageFinishStyler implements Runnable {
  @Override
  public final void run() {
    if (this.view != null) {
      String script = "document.body.style.margin = '20px'; document.body.style.backgroundColor = '#121212'; document.body.style.color = '#C7C7C7';";
      this.view.evaluateJavascript(script, null);
    }
  }


  public PageFinishStyler(WebView view) {
    this.view = view;
  }

  public final WebView view;
}
