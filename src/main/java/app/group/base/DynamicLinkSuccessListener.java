package app.group.base;

import android.net.Uri;

import com.drabetec.tiktak.util.YapsApplication;

import v.o.b.l;

public final class DynamicLinkSuccessListener<TResult> implements g.g.a.c.j.f {
    public final l onResult;

    public DynamicLinkSuccessListener(l onResult) {
        this.onResult = onResult;
    }

    // Keeps the "code" query parameter of the dynamic link, then hands the stored code on.
    @Override
    public void c(Object o) {
        g.g.c.t.c data = (g.g.c.t.c) o;
        Uri deepLink = null;
        if (data != null) {
            g.g.c.t.e.a deepLink2 = data.a;
            if (deepLink2 != null) {
                String deepLinkString = deepLink2.i;
                if (deepLinkString != null) {
                    deepLink = Uri.parse(deepLinkString);
                }
            }
        }
        // A link without a code, or no link at all, leaves deepLinkCode unchanged, so the value
        // handed on below may come from an earlier link.
        if (deepLink != null) {
            String deepLinkString2 = deepLink.getQueryParameter("code");
            if (deepLinkString2 != null) {
                YapsApplication.getAppContext().deepLinkCode = deepLinkString2;
            }
        }
        this.onResult.e(YapsApplication.getAppContext().deepLinkCode);
    }
}
