/*
 * TextView that renders its text as HTML. The constructor reparses the text set from XML, and
 * setHTMLString parses a given string. Both use FROM_HTML_MODE_LEGACY on API 24 and up and the
 * older one-argument fromHtml below that.
 */
package com.drabetec.tiktak.customViews;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Custom Text View to manage the HTML text formatting on it
 */
public final class HtmlTextView extends TextView {

    public HtmlTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");

        // The super constructor has already set the XML-supplied text, which is read here and then
        // replaced by its parsed form.
        String text = getText().toString();
        Spanned spanned = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(text);
        }

        Intrinsics.checkNotNullExpressionValue(spanned, "HtmlCompat.fromHtml(text\u2026at.FROM_HTML_MODE_LEGACY)");
        setText(spanned);
    }

    /**
     * Rejects a null string; tags become spans, so for example <b>Hi</b> shows Hi in bold.
     */
    public final void setHTMLString(String html) {
        Intrinsics.checkNotNullParameter(html, "html");
        Spanned spanned = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(html);
        }

        Intrinsics.checkNotNullExpressionValue(spanned, "HtmlCompat.fromHtml(html\u2026at.FROM_HTML_MODE_LEGACY)");
        setText(spanned);
    }
}
