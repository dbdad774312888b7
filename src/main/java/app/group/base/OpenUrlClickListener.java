package app.group.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Click handler that UpdateCheckCallback attaches to its update alert, with the store url.
 */
public final class OpenUrlClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final String url;

    public OpenUrlClickListener(BaseActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    // Opens the url in a browser (adding "http://" when no scheme is given) and closes the activity.
    @Override
    public final void onClick(View view) {
        Context ctx = activity;
        String str = url;
        String fullUrl = str.startsWith("http://") || str.startsWith("https://") ? str : "http://" + str;
        ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fullUrl)));
        BaseActivity baseActivity = activity;
        // Finishing right after startActivity means leaving the browser does not return to this
        // activity.
        baseActivity.finish();
    }
}
