/*
 * Stores a resolved video URL in the manager's memory cache under both keys, then hands the cache
 * key, a proxy URL and a false cached flag to the three-argument callback, or a null URL when none
 * was resolved.
 */
package app.camera.video;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ProxyUrlCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final VideoCacheManager manager;
    public final String cacheKey;
    public final String urlKey;
    public final Function3 callback;

    @Override
    public Unit invoke(String videoUrl) {
        Boolean isCached = Boolean.FALSE;
        if(videoUrl != null){
            manager.putWithTimestamp(this.cacheKey, videoUrl);
            manager.putWithTimestamp(this.urlKey, videoUrl);
        }
        if (videoUrl != null) {
            // The true argument lets the proxy server return a local file URI when the video is
            // already fully cached.
            callback.invoke(cacheKey, manager.proxyServer.getProxyUrl(videoUrl, true), isCached);

        } else {
            callback.invoke(cacheKey, null, isCached);

        }

        return Unit.INSTANCE;
    }

    public ProxyUrlCallback(VideoCacheManager manager, String cacheKey, String urlKey, Function3 callback) {
        super(1);
        this.manager = manager;
        this.cacheKey = cacheKey;
        this.urlKey = urlKey;
        this.callback = callback;
    }
}
