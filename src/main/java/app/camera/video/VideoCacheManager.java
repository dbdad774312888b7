/*
 * Holds video caching state: a local HTTP proxy cache server writing to a video-cache folder, an
 * in-memory LRU map of values with expiry times, and the current access token. The constructor
 * creates the folder and builds the proxy. It then deletes files not modified for over 15 days and
 * subscribes to active tokens, so VideoTokenSetter keeps accessToken current.
 */
package app.camera.video;

import android.util.LruCache;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.firebase.database.Query;
import com.drabetec.tiktak.util.YapsApplication;

import app.download.VideoFileNameGenerator;
import app.repository.TokenValueListener;
import app.repository.VimeoTokenRepository;

import java.io.File;
import java.util.Date;

public final class VideoCacheManager {

    public VimeoTokenRepository tokenRepository = new VimeoTokenRepository();
    /**
     * LruCache's default sizeOf counts each entry as 1, so this 2 097 152 limit is a number of
     * entries, not bytes.
     */
    public final int maxCacheSize = 2 * 1024 * 1024;
    public String cacheDirectory;
    public String accessToken;
    public LruCache<String,Object> memoryCache = new LruCache<String,Object>(maxCacheSize);

    public HttpProxyCacheServer proxyServer;


    public static volatile VideoCacheManager instance;

    public final void putWithTimestamp(final String key, String value) {
        // the stored value expires one hour from now
        final long defaultExpiryTime = 3600000L;
        final long expiryTime = System.currentTimeMillis() + defaultExpiryTime;

        // The value and its expiry are separate entries. Each call therefore adds two, and either
        // one can be evicted on its own.
        memoryCache.put(key, value);

        // the expiry time is kept under the key with a "_date" suffix
        memoryCache.put(key + "_date", expiryTime);
    }

    public VideoCacheManager() {
        // mkdir creates only the final folder, relying on the app files directory already
        // existing.
        File dir = new File(YapsApplication.getInstance().getFilesDir().getAbsoluteFile().toString() + "/video-cache/");
        boolean exists = dir.exists();
        if (!exists) {
            dir.mkdir();
        }

        proxyServer = new HttpProxyCacheServer.Builder(YapsApplication.getInstance())
                .fileNameGenerator(new VideoFileNameGenerator())
                .cacheDirectory(dir)
                .build();

        this.cacheDirectory = YapsApplication.getInstance().getFilesDir().getAbsoluteFile().toString() + "/video-cache/";

        File cacheFolder = new File(cacheDirectory);
        long timeNow = (new Date()).getTime();

        // remove cached files older than 15 days
        if (cacheFolder.isDirectory()) {
            String[] files = cacheFolder.list();
            if (files != null) {
                for (String fileName : files) {
                    File cache = new File(cacheDirectory, fileName);
                    long dateModified = cache.lastModified();
                    // 15 days is 1 296 000 000 ms, which still fits in an int. A file last
                    // modified 16 days ago is deleted, and one modified 14 days ago is kept.
                    if (timeNow - dateModified > 60 * 60 * 24 * 15 * 1000) {
                        cache.delete();
                    }
                }
            }
        }

        VimeoTokenRepository repository = this.tokenRepository;
        VideoTokenSetter tokenSetter = new VideoTokenSetter(this);
        // Selects token records whose isActive child is true. The listener stays attached as long
        // as the query does, so later token changes also reach the manager.
        Query activeTokens = repository.tokensRef.orderByChild("isActive").equalTo(true);

        activeTokens.addValueEventListener(new TokenValueListener(tokenSetter));
    }
}
