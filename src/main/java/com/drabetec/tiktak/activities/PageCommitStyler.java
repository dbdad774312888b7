/*
 * A Runnable that, when run, injects script into the held WebView to set a 20px body margin and a
 * dark background with light text. A null view is skipped.
 */
package com.drabetec.tiktak.activities;

import android.webkit.WebView;

public final class PageCommitStyler implements Runnable {
  @Override
  public final void run() {
    if (this.view != null)
      this.view.evaluateJavascript("document.body.style.margin = '20px'; document.body.style.backgroundColor = '#121212'; document.body.style.color = '#C7C7C7';",
          null);
  }

  public PageCommitStyler(WebView view) {
    this.view = view;
  }

  public final WebView view;
}
