/*
 * Fills the activity's resend text with HTML built from the format_resend_html resource and a
 * seconds count; as a Runnable it can be posted to the UI thread.
 */
package app.auth;

import com.drabetec.tiktak.activities.PhoneAuthActivity;
import com.drabetec.tiktak.customViews.HtmlTextView;
import com.yapsapp.aos.R;


public final class ResendTextUpdater implements Runnable {
    public final PhoneAuthActivity activity;
    public final long seconds;

    public ResendTextUpdater(PhoneAuthActivity activity, long seconds) {
        this.activity = activity;
        this.seconds = seconds;
    }

    @Override
    public final void run() {
        HtmlTextView resendText = this.activity.resendText;
        String format = this.activity.getString(R.string.format_resend_html);
        // String.format throws if the resource's format specifier cannot take a long argument.
        String html = String.format(format, this.seconds);
        resendText.setHTMLString(html);
    }
}
