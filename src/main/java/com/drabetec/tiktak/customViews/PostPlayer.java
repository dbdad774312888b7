package com.drabetec.tiktak.customViews;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;

import app.camera.video.ProxyUrlCallback;
import app.camera.video.VideoCacheManager;
import app.dialogs.PostPlayerResetTask;
import app.network.VimeoApi;
import app.repository.VimeoTokenRepository;
import app.repository.VimeoUploadCallback2;
import g.d.a.f;
import g.g.a.b.a1;
import g.g.a.b.b0_2;
import g.g.a.b.b1;
import g.g.a.b.c;
import g.g.a.b.c0;
import g.g.a.b.d1;
import g.g.a.b.e1;
import g.g.a.b.e2.k;
import g.g.a.b.k0;
import g.g.a.b.l0;
import g.g.a.b.n0;
import g.g.a.b.n1;
import g.g.a.b.o0;
import g.g.a.b.o1;
import g.g.a.b.p1;
import g.g.a.b.q1;
import g.g.a.b.r1;
import g.g.a.b.s0;

import java.util.Collections;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * A view that plays one post's video and follows its host's lifecycle. It builds a player only
 * while canPlayVideo is true, which ON_RESUME sets and ON_PAUSE clears, and it drops the player
 * again on every pause.
 */
public final class PostPlayer extends k implements e1.a, LifecycleObserver {
    public n1 exoPlayer;
    public String videoId;
    public final Handler mainHandler;
    public final Runnable resetTask;
    public boolean runnablePosted;
    public String videoUrl;
    public Function1<? super Boolean, Unit> loadingListener;
    public Function1<? super Boolean, Unit> readyListener;
    public boolean canPlayVideo;

    public PostPlayer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.videoId = "";
        // Bound to the main looper, so resetTask runs on the UI thread whichever thread posts it.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.resetTask = new PostPlayerResetTask(this);
        setResizeMode(4);
        setControllerAutoShow(false);
        setUseController(false);
    }

    public final void setLifeCycleObserver(Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        ((LifecycleRegistry) lifecycle).removeObserver(this);
        lifecycle.addObserver(this);
    }

    public final void initPlayer() {
        // Before resume or after pause, nothing runs. A URL resolved in that window is kept in
        // videoUrl and used by the initPlayer call on the next resume.
        if (!this.canPlayVideo) {
            return;
        }
        // A new player is built only when both the field and the view hold none, so repeated calls
        // reuse the existing one.
        if (this.exoPlayer == null && getPlayer() == null) {
            Log.e("Player", "initPlayer " + this.videoId);
            n1.b builder = new n1.b(getContext());
            g.g.a.b.e2.l.g(!builder.o);
            builder.o = true;
            this.exoPlayer = new n1(builder);
            this.exoPlayer.e(true);
            n1 newPlayer = this.exoPlayer;
            if (newPlayer != null) {
                newPlayer.u(this);
            }
            setPlayer(this.exoPlayer);
            e1 player = getPlayer();
            if (player != null) {
                player.s(0);
            }
            t();
        }
        // With no URL yet, only the player is created. The loadVideo listener calls initPlayer
        // again once the URL is known.
        String url = this.videoUrl;
        if (url != null) {
            n1 currentPlayer = this.exoPlayer;
            // The media item is set only while A().p() returns 0, so later calls do not replace an
            // item already loaded.
            if (currentPlayer != null && currentPlayer.A().p() == 0) {
                n1 targetPlayer = this.exoPlayer;
                if (targetPlayer != null) {
                    s0 mediaItem = s0.b(Uri.parse(url));
                    targetPlayer.Y();
                    l0 playerImpl = targetPlayer.c;
                    Objects.requireNonNull(playerImpl);
                    playerImpl.b(Collections.singletonList(mediaItem));
                }
            }
            // In this class readyListener is only ever passed false, both here and in g when the
            // state is 3.
            Function1<? super Boolean, Unit> function1 = this.readyListener;
            if (function1 != null) {
                function1.invoke(Boolean.FALSE);
            }
            // Prepare the player when it is still idle
            n1 preparingPlayer = this.exoPlayer;
            if (preparingPlayer != null) {
                preparingPlayer.Y();
                boolean playWhenReady = preparingPlayer.l();
                b0_2 audioFocusManager = preparingPlayer.n_2;
                int state = 2;
                int focusResult = audioFocusManager.d(playWhenReady, 2);
                preparingPlayer.X(playWhenReady, focusResult, n1.O(playWhenReady, focusResult));
                l0 playerImpl = preparingPlayer.c;
                a1 playbackInfo = playerImpl.y;
                // This runs only while the playback info is in state 1, so an already prepared
                // player is not prepared again.
                if (playbackInfo.d == 1) {
                    a1 clearedInfo = playbackInfo.e(null);
                    if (clearedInfo.a.q()) {
                        state = 4;
                    }
                    a1 nextInfo = clearedInfo.g(state);
                    playerImpl.t++;
                    playerImpl.g_4.n.a.obtainMessage(0).sendToTarget();
                    playerImpl.T(nextInfo, false, 4, 1, 1, false);
                }
            }
            n1 listeningPlayer = this.exoPlayer;
            if (listeningPlayer != null) {
                listeningPlayer.u(this);
            }
        }
    }

    public final void loadVideo(String postId, String videoId, String token) {
        Intrinsics.checkNotNullParameter(postId, "postId");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(token, "token");
        // Resolution runs only for a new id or while no URL is known. Otherwise the player is just
        // (re)initialised at the end.
        if (this.videoUrl == null || !Intrinsics.areEqual(this.videoId, videoId)) {
            // Stored without the "/videos/" prefix, so "/videos/123" becomes "123".
            this.videoId = StringsKt.replace(videoId, "/videos/", "", false);
            if (VideoCacheManager.instance == null) {
                VideoCacheManager.instance = new VideoCacheManager();
            }
            VideoCacheManager videoCacheManager = VideoCacheManager.instance;
            if (videoCacheManager == null) {
                videoCacheManager = new VideoCacheManager();
            }
            String strippedId = this.videoId;
            // Results for any id other than the current one are dropped, so a late reply for an
            // earlier video cannot replace the URL. Playback starts only if a player exists and no
            // reset task is posted.
            Function3<String, String, Boolean, Unit> listener = (vId, resolvedUrl, cached) -> {
                Intrinsics.checkNotNullParameter(vId, "vId");
                if (Intrinsics.areEqual(vId, this.videoId)) {
                    this.videoUrl = resolvedUrl;
                    if (this.exoPlayer != null && !this.runnablePosted) {
                        initPlayer();
                    }
                }
                return Unit.INSTANCE;
            };
            Boolean localFile = Boolean.TRUE;
            Intrinsics.checkNotNullParameter(postId, "postId");
            Intrinsics.checkNotNullParameter(strippedId, "videoId");
            Intrinsics.checkNotNullParameter(token, "token");
            Intrinsics.checkNotNullParameter(listener, "listener");
            // Resolve the playable URL from the memory cache, the disk cache or the Vimeo API
            String cachedUrl = (String) videoCacheManager.memoryCache.get(strippedId);
            if (cachedUrl == null) {
                cachedUrl = (String) videoCacheManager.memoryCache.get(postId);
            }
            // The expiry is kept under id + "_date" in epoch milliseconds. A missing date counts
            // as 0, so an entry without one is always treated as expired.
            Number number = (Long) videoCacheManager.memoryCache.get(strippedId + "_date");
            long longValue = number != null ? number.longValue() : 0;
            if (!(cachedUrl != null && longValue > System.currentTimeMillis())) {
                cachedUrl = null;
            }
            if (cachedUrl != null) {
                // Remote URLs are handed out through the proxy with the last argument false. A
                // non-http value falls through and is reported with localFile true.
                if (StringsKt.startsWith(cachedUrl, "http", false)) {
                    f proxyServer = videoCacheManager.proxyServer;
                    if (proxyServer != null) {
                        listener.invoke(strippedId, proxyServer.c(cachedUrl, true), Boolean.FALSE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("proxy");
                        throw null;
                    }
                }
            } else {
                String externalUrl = "https://player.vimeo.com/external/" + strippedId + ".sd.mp4";
                f proxyServer = videoCacheManager.proxyServer;
                if (proxyServer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proxy");
                    throw null;
                } else if (proxyServer.e(externalUrl)) {
                    // The path is cacheDirectory + id + ".mp4" with no separator added, so
                    // cacheDirectory must end in one. For example "/c/" and "123" give
                    // "/c/123.mp4".
                    StringBuilder builder = new StringBuilder();
                    String cacheDirectory = videoCacheManager.cacheDirectory;
                    if (cacheDirectory != null) {
                        builder.append(cacheDirectory);
                        builder.append(strippedId);
                        builder.append(".mp4");
                        cachedUrl = builder.toString();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("cacheDirectory");
                        throw null;
                    }
                } else {
                    cachedUrl = null;
                }
                // The API call is asynchronous and ProxyUrlCallback reports through listener
                // later, so nothing is invoked here.
                if (cachedUrl == null) {
                    VimeoTokenRepository vimeoTokenRepository = videoCacheManager.database;
                    ProxyUrlCallback proxyUrlCallback = new ProxyUrlCallback(videoCacheManager, strippedId, postId, listener);
                    Objects.requireNonNull(vimeoTokenRepository);
                    Intrinsics.checkNotNullParameter(strippedId, "videoUrl");
                    Intrinsics.checkNotNullParameter(token, "token");
                    Intrinsics.checkNotNullParameter(proxyUrlCallback, "listener");
                    String requestUrl = "https://api.vimeo.com" + (StringsKt.startsWith(strippedId, "/videos/", false) ? strippedId : "/videos/" + strippedId);
                    a0.b0_2 retrofit = vimeoTokenRepository.api.getRetrofit();
                    Intrinsics.checkNotNull(retrofit);
                    retrofit.b(VimeoApi.class).getUploadStatus(requestUrl, "bearer " + token).V(new VimeoUploadCallback2(proxyUrlCallback));
                    return;
                }
                // The local path is stored with a timestamp so later lookups hit the memory cache.
                videoCacheManager.putWithTimestamp(strippedId, cachedUrl);
            }
            listener.invoke(strippedId, cachedUrl, localFile);
            return;
        }
        initPlayer();
    }

    @Override
    public void g(boolean z, int i) {
        // In state 4 the player is moved back to position 0 and e(false) is applied, so the video
        // rests at its start.
        if (i == 4) {
            n1 endedPlayer = this.exoPlayer;
            if (endedPlayer != null) {
                endedPlayer.y();
            }
            c0 seekablePlayer = this.exoPlayer;
            if (seekablePlayer != null) {
                seekablePlayer.a(0L);
            }
            n1 pausingPlayer = this.exoPlayer;
            if (pausingPlayer != null) {
                pausingPlayer.e(false);
            }
        } else if (i == 3) {
            Function1<? super Boolean, Unit> function1 = this.readyListener;
            if (function1 != null) {
                function1.invoke(Boolean.FALSE);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void playerOnResumed() {
        Log.e("Player", "playerOnResumed " + this.videoId);
        View surfaceView = this.k_2;
        if (surfaceView instanceof g.g.a.b.e2.t.h) {
            ((g.g.a.b.e2.t.h) surfaceView).onResume();
        }
        // This must be set before initPlayer, which returns at once while it is false.
        this.canPlayVideo = true;
        if (!this.runnablePosted) {
            this.runnablePosted = false;
            initPlayer();
        }
        View videoSurfaceView = getVideoSurfaceView();
        if (videoSurfaceView != null) {
            // Tapping the video toggles between play and pause
            videoSurfaceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    n1 player = PostPlayer.this.exoPlayer;
                    if (player != null) {
                        if (player.o()) {
                            player.e(false);
                        } else {
                            player.e(true);
                        }
                    }
                }
            });
        }
    }

    public final boolean getCanPlayVideo() {
        return this.canPlayVideo;
    }

    @Override
    @Deprecated
    public View[] getAdOverlayViews() {
        return new View[0];
    }

    /**
     * This override and the ones after it pass each callback to d1 unchanged. Only g and W add
     * behaviour of their own.
     */
    @Override
    public void L(boolean z) {
        d1.o(this, z);
    }

    @Override
    public void Q(boolean z) {
        d1.a(this, z);
    }

    @Override
    public void s(boolean z) {
        d1.b(this, z);
    }

    @Override
    public void c() {
        d1.n(this);
    }

    @Override
    public void f(int i) {
        d1.i(this, i);
    }

    @Override
    public void h(boolean z) {
        d1.d(this, z);
    }

    @Override
    public void i(int i) {
        d1.l(this, i);
    }

    @Override
    public void o(int i) {
        d1.m(this, i);
    }

    @Override
    public void A(p1 timeline, int i) {
        d1.p(this, timeline, i);
    }

    @Override
    public void E(int i) {
        d1.h(this, i);
    }

    @Override
    public void F(boolean z, int i) {
        d1.f(this, z, i);
    }

    @Override
    public void I(g.g.a.b.b2.s0 trackGroups, g.g.a.b.d2.k trackSelections) {
        d1.r(this, trackGroups, trackSelections);
    }

    @Override
    public void N(b1 parameters) {
        d1.g(this, parameters);
    }

    @Override
    public void n(p1 timeline, Object manifest, int i) {
        d1.q(this, timeline, manifest, i);
    }

    @Override
    public void p(k0 error) {
        d1.j(this, error);
    }

    @Override
    public void u(s0 mediaItem, int i) {
        d1.e(this, mediaItem, i);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPlayerPaused() {
        Log.e("Player", "onPlayerPaused " + this.videoId);
        // Cleared first, so a URL that resolves after the pause cannot start a new player through
        // initPlayer.
        this.canPlayVideo = false;
        n1 currentPlayer = this.exoPlayer;
        if (currentPlayer != null) {
            currentPlayer.e(false);
        }
        // Release the player and its internal components
        n1 player = this.exoPlayer;
        if (player != null) {
            player.Y();
            player.m_2.a(false);
            o1 streamVolumeManager = player.o;
            if (!streamVolumeManager.i) {
                streamVolumeManager.a.unregisterReceiver(streamVolumeManager.e);
                streamVolumeManager.i = true;
            }
            q1 wakeLockManager = player.p;
            wakeLockManager.d = false;
            wakeLockManager.a();
            r1 wifiLockManager = player.q;
            wifiLockManager.d = false;
            wifiLockManager.a();
            b0_2 audioFocusManager = player.n_2;
            audioFocusManager.c = null;
            audioFocusManager.a();
            l0 playerImpl = player.c;
            Objects.requireNonNull(playerImpl);
            String hexString = Integer.toHexString(System.identityHashCode(playerImpl));
            String deviceInfo = g.g.a.b.g2.b0_2.e;
            String libraryVersion = o0.a;
            String registeredModules;
            synchronized (o0.class) {
                registeredModules = o0.c;
            }
            Log.i("ExoPlayerImpl", "Release " + hexString + " [" + "ExoPlayerLib/2.12.0" + "] [" + deviceInfo + "] [" + registeredModules + "]");
            n0 internalPlayer = playerImpl.g_4;
            boolean released;
            // Release waits on internalPlayer until D turns true. An interrupt during the wait is
            // remembered and re-raised afterwards so the thread's interrupt status survives.
            synchronized (internalPlayer) {
                released = true;
                if (!internalPlayer.D && internalPlayer.o.isAlive()) {
                    internalPlayer.n.c(7);
                    synchronized (internalPlayer) {
                        boolean interrupted = false;
                        while (!(internalPlayer.D ? Boolean.TRUE : Boolean.FALSE).booleanValue()) {
                            try {
                                internalPlayer.wait();
                            } catch (InterruptedException ignored) {
                                interrupted = true;
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    released = internalPlayer.D;
                }
            }
            if (!released) {
                playerImpl.P(c.a);
            }
            // Drops every pending message on this handler, so none arrives after release.
            playerImpl.e.removeCallbacksAndMessages(null);
            g.g.a.b.s1.a collector = playerImpl.o;
            if (collector != null) {
                playerImpl.q.b(collector);
            }
            a1 idleInfo = playerImpl.y.g(1);
            playerImpl.y = idleInfo;
            a1 resetInfo = idleInfo.a(idleInfo.b);
            playerImpl.y = resetInfo;
            resetInfo.n = resetInfo.p;
            playerImpl.y.o = 0L;
            player.Q();
            Surface surface = player.r;
            if (surface != null) {
                if (player.s) {
                    surface.release();
                }
                player.r = null;
            }
            if (player.G) {
                throw null;
            }
            player.C = Collections.emptyList();
        }
        // Both the field and the view must be null for the check in initPlayer to build a fresh
        // player on the next resume.
        this.exoPlayer = null;
        setPlayer(null);
        // The pending reset is cancelled, but runnablePosted keeps its value.
        if (this.runnablePosted) {
            this.mainHandler.removeCallbacks(this.resetTask);
        }
        Log.e("Player", "releasePlayer " + this.videoId);
        View surfaceView = this.k_2;
        if (surfaceView instanceof g.g.a.b.e2.t.h) {
            ((g.g.a.b.e2.t.h) surfaceView).onPause();
        }
    }

    public final void setCanPlayVideo(boolean z) {
        this.canPlayVideo = z;
    }

    @Override
    public void W(boolean z) {
        // Passes the loading flag from W straight to loadingListener, if one is set.
        Function1<? super Boolean, Unit> function1 = this.loadingListener;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(z));
        }
    }
}
