/*
 * Keeps the running Application in a static field for app-wide access. At start it turns on
 * Firebase Messaging auto-init and starts a PublicIpFetcher built on the shared StreamUtils
 * instance.
 */
package com.drabetec.tiktak.util;

import android.app.Application;

import com.google.firebase.messaging.FirebaseMessaging;

import app.network2.PublicIpFetcher;
import app.network2.StreamUtils;

import kotlin.jvm.internal.Intrinsics;

public final class YapsApplication extends Application {
    public String deepLinkCode;

    public static YapsApplication instance;

    /**
     * Until onCreate has stored this object, instance is null and this throws instead of returning
     * null.
     */
    public final static YapsApplication getInstance() {
        if (instance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        return instance;
    }

    public final static YapsApplication getAppContext() {
        return getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        Intrinsics.checkNotNullExpressionValue(messaging, "FirebaseMessaging.getInstance()");
        messaging.setAutoInitEnabled(true);
        // The shared StreamUtils is created only if none exists yet, so the fetcher reuses one
        // that was set earlier.
        if (StreamUtils.instance == null) {
            StreamUtils.instance = new StreamUtils();
        }
        StreamUtils streamUtils = StreamUtils.instance;
        if (streamUtils == null) {
            streamUtils = new StreamUtils();
        }
        final PublicIpFetcher publicIpFetcher = new PublicIpFetcher(streamUtils);
        publicIpFetcher.start();
    }
}
