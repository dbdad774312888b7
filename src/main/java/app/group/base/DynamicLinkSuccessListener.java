/*
 * Receives the result of a pending dynamic-link lookup and reports a code to the callback; the
 * code is kept on the application object, so it outlives this listener.
 */
package app.group.base;

import android.net.Uri;

import com.drabetec.tiktak.util.YapsApplication;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import kotlin.jvm.functions.Function1;

public final class DynamicLinkSuccessListener<TResult> implements OnSuccessListener<PendingDynamicLinkData> {
    public final Function1 onResult;

    public DynamicLinkSuccessListener(Function1 onResult) {
        this.onResult = onResult;
    }

    // Keeps the "code" query parameter of the dynamic link, then hands the stored code on.
    @Override
    public void onSuccess(PendingDynamicLinkData data) {
        Uri deepLink = null;
        // A null result or a null link skips the parsing, and the stored code is left as it was.
        if (data != null) {
            deepLink = data.getLink();
        }
        if (deepLink != null) {
            String code = deepLink.getQueryParameter("code");
            if (code != null) {
                YapsApplication.getAppContext().deepLinkCode = code;
            }
        }
        // Runs on every path; when this link has no code, it passes the code stored earlier,
        // whatever that is.
        this.onResult.invoke(YapsApplication.getAppContext().deepLinkCode);
    }
}
