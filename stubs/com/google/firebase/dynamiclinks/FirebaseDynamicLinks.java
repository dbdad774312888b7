// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks: builds links that carry a deep link and reads them back.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import com.google.android.gms.tasks.Task;
import standin.MainThreadTask;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /**
     * When the intent's data is a link built here (one with a "link" query parameter), the result
     * carries that deep link; otherwise the result is null.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        // Any hierarchical URI with a link parameter counts here, whatever its domain, and short
        // links are never resolved as Firebase would.
        String link = data != null && data.isHierarchical() ? data.getQueryParameter("link") : null;
        return MainThreadTask.of(link == null ? null : new PendingDynamicLinkData(Uri.parse(link)));
    }
}
