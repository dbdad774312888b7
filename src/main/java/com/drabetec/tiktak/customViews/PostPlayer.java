/*
 * Plays one Vimeo post video inside an ExoPlayer PlayerView, with playback following the host
 * Lifecycle. loadVideo first resolves a playable address: a fresh entry in VideoCacheManager's
 * memory cache, then a file already cached by the proxy server, then the Vimeo API. The result is
 * stored in videoUrl, and initPlayer then builds the player and prepares it. On pause the player
 * is released and canPlayVideo is cleared, so nothing plays until the next resume builds it again.
 * The fields videoId, videoUrl, canPlayVideo and runnablePosted are shared by these paths and
 * decide whether a late URL answer may start playback.
 */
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
import app.repository.VimeoLinkCallback;
import app.network.Endpoints;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Collections;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The view is its own player listener and lifecycle observer, so one instance drives both the
 * picture and the player it owns.
 */
public final class PostPlayer extends PlayerView implements Player.EventListener, LifecycleObserver {
    /**
     * Set only in initPlayer, and released and set to null in onPlayerPaused; null means there is
     * no live player.
     */
    public SimpleExoPlayer exoPlayer;
    /**
     * Holds the id with "/videos/" removed; a URL answer whose id does not match this value is
     * ignored.
     */
    public String videoId;
    public final Handler mainHandler;
    public final Runnable resetTask;
    /**
     * While true, a reset task is taken to be pending, and both the URL callback and
     * playerOnResumed leave player creation alone.
     */
    public boolean runnablePosted;
    /**
     * Null until a lookup in loadVideo succeeds; initPlayer loads media only when this is set.
     */
    public String videoUrl;
    public Function1<? super Boolean, Unit> playingListener;
    public Function1<? super Boolean, Unit> readyListener;
    /**
     * Gate checked first in initPlayer: true from resume until pause, or whatever setCanPlayVideo
     * last set.
     */
    public boolean canPlayVideo;

    public PostPlayer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Empty until loadVideo runs, so the first callback can only match after loadVideo has
        // stored a stripped id.
        this.videoId = "";
        this.mainHandler = new Handler(Looper.getMainLooper());
        // In this class the task is only cancelled, in onPlayerPaused; it is posted elsewhere on
        // mainHandler.
        this.resetTask = new PostPlayerResetTask(this);
        setResizeMode(4);
        setControllerAutoShow(false);
        setUseController(false);
    }

    /**
     * Removing before adding keeps the view registered once even if this is called again with the
     * same lifecycle; the cast means the argument must be a LifecycleRegistry.
     */
    public final void setLifeCycleObserver(Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        ((LifecycleRegistry) lifecycle).removeObserver(this);
        lifecycle.addObserver(this);
    }

    /**
     * Does nothing unless canPlayVideo is true, so calls made while paused are dropped rather than
     * queued.
     */
    public final void initPlayer() {
        if (!this.canPlayVideo) {
            return;
        }
        // A new player is built only when neither the field nor the view holds one, so repeated
        // calls reuse the current player.
        if (this.exoPlayer == null && getPlayer() == null) {
            Log.e("Player", "initPlayer " + this.videoId);
            this.exoPlayer = new SimpleExoPlayer.Builder(getContext()).build();
            this.exoPlayer.setPlayWhenReady(true);
            SimpleExoPlayer newPlayer = this.exoPlayer;
            if (newPlayer != null) {
                newPlayer.addListener(this);
            }
            setPlayer(this.exoPlayer);
            Player player = getPlayer();
            if (player != null) {
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
            }
            hideController();
        }
        // Without a resolved URL the player is built but stays empty until the loadVideo callback
        // calls here again.
        String url = this.videoUrl;
        if (url != null) {
            SimpleExoPlayer currentPlayer = this.exoPlayer;
            // The media item is set only while the timeline is empty, so later calls do not
            // replace an item already loaded.
            if (currentPlayer != null && currentPlayer.getCurrentTimeline().getWindowCount() == 0) {
                SimpleExoPlayer targetPlayer = this.exoPlayer;
                if (targetPlayer != null) {
                    MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
                    targetPlayer.setMediaItems(Collections.singletonList(mediaItem));
                }
            }
            // In this class readyListener is only ever passed false, both here and in onPlayerStateChanged when
            // the state is STATE_READY.
            Function1<? super Boolean, Unit> listener = this.readyListener;
            if (listener != null) {
                listener.invoke(Boolean.FALSE);
            }
            // Prepare the player when it is still idle
            SimpleExoPlayer preparingPlayer = this.exoPlayer;
            if (preparingPlayer != null) {
                preparingPlayer.prepare();
            }
            SimpleExoPlayer listeningPlayer = this.exoPlayer;
            if (listeningPlayer != null) {
                listeningPlayer.addListener(this);
            }
        }
    }

    /**
     * Returns at once and may finish later: the URL arrives through the listener, at once from a
     * cache or after the Vimeo request completes.
     */
    public final void loadVideo(String postId, String videoId, String token) {
        Intrinsics.checkNotNullParameter(postId, "postId");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(token, "token");
        // Resolves again when no URL is known yet or when the incoming id differs from the stored
        // one; otherwise it goes straight to initPlayer.
        if (this.videoUrl == null || !Intrinsics.areEqual(this.videoId, videoId)) {
            // For example, "/videos/123" is stored as "123".
            this.videoId = StringsKt.replace(videoId, "/videos/", "", false);
            if (VideoCacheManager.instance == null) {
                VideoCacheManager.instance = new VideoCacheManager();
            }
            VideoCacheManager videoCacheManager = VideoCacheManager.instance;
            if (videoCacheManager == null) {
                videoCacheManager = new VideoCacheManager();
            }
            String strippedId = this.videoId;
            // Gets the video id, the URL and a cached flag; the flag is not read here.
            Function3<String, String, Boolean, Unit> listener = (vId, resolvedUrl, cached) -> {
                Intrinsics.checkNotNullParameter(vId, "vId");
                if (Intrinsics.areEqual(vId, this.videoId)) {
                    this.videoUrl = resolvedUrl;
                    // Starts the player only if one already exists and no reset is pending;
                    // otherwise the URL waits for the next resume.
                    if (this.exoPlayer != null && !this.runnablePosted) {
                        initPlayer();
                    }
                }
                return Unit.INSTANCE;
            };
            // Passed as the cached flag for URLs found on disk or stored as non-http values.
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
            // The "_date" entry is an expiry time in milliseconds; when it is missing it counts as
            // 0, which is always in the past.
            Number number = (Long) videoCacheManager.memoryCache.get(strippedId + "_date");
            long longValue = number != null ? number.longValue() : 0;
            // The entry is kept only while its expiry is later than now, for example expiry 5000
            // against a current time of 4000; at 6000 it is dropped and the disk check runs.
            if (!(cachedUrl != null && longValue > System.currentTimeMillis())) {
                cachedUrl = null;
            }
            if (cachedUrl != null) {
                // An http address is passed through the local proxy, so playback is cached; any
                // other value falls through to the final invoke as a local path.
                if (StringsKt.startsWith(cachedUrl, "http", false)) {
                    HttpProxyCacheServer proxyServer = videoCacheManager.proxyServer;
                    if (proxyServer != null) {
                        // Returns here so the final invoke does not fire a second time.
                        listener.invoke(strippedId, proxyServer.getProxyUrl(cachedUrl, true), Boolean.FALSE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("proxy");
                        throw null;
                    }
                }
            } else {
                String externalUrl = "https://player.vimeo.com/external/" + strippedId + ".sd.mp4";
                HttpProxyCacheServer proxyServer = videoCacheManager.proxyServer;
                if (proxyServer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proxy");
                    throw null;
                } else if (proxyServer.isCached(externalUrl)) {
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
                // Nothing in memory or on disk, so the link comes from the Vimeo API and the
                // callback chain delivers it later.
                if (cachedUrl == null) {
                    VimeoTokenRepository vimeoTokenRepository = videoCacheManager.tokenRepository;
                    ProxyUrlCallback proxyUrlCallback = new ProxyUrlCallback(videoCacheManager, strippedId, postId, listener);
                    Objects.requireNonNull(vimeoTokenRepository);
                    Intrinsics.checkNotNullParameter(strippedId, "videoUrl");
                    Intrinsics.checkNotNullParameter(token, "token");
                    Intrinsics.checkNotNullParameter(proxyUrlCallback, "listener");
                    // Adds "/videos/" only when it is missing, so id "123" asks for base +
                    // "/videos/123".
                    String requestUrl = Endpoints.get(Endpoints.VIMEO_API, "https://api.vimeo.com") + (StringsKt.startsWith(strippedId, "/videos/", false) ? strippedId : "/videos/" + strippedId);
                    retrofit2.Retrofit retrofit = vimeoTokenRepository.api.getRetrofit();
                    Intrinsics.checkNotNull(retrofit);
                    // The token is sent as a bearer Authorization value, and the request runs
                    // asynchronously through enqueue.
                    retrofit.create(VimeoApi.class).getUploadStatus(requestUrl, "bearer " + token).enqueue(new VimeoLinkCallback(proxyUrlCallback));
                    return;
                }
                // The disk path is written back to the memory cache, so the next lookup for this
                // id is answered from memory.
                videoCacheManager.putWithTimestamp(strippedId, cachedUrl);
            }
            listener.invoke(strippedId, cachedUrl, localFile);
            return;
        }
        // Same video with a known URL: the player is only built or prepared again.
        initPlayer();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // In STATE_ENDED the player is moved back to position 0 and paused, so the video
        // rests at its start.
        if (playbackState == Player.STATE_ENDED) {
            SimpleExoPlayer seekablePlayer = this.exoPlayer;
            if (seekablePlayer != null) {
                seekablePlayer.seekTo(0L);
            }
            SimpleExoPlayer pausingPlayer = this.exoPlayer;
            if (pausingPlayer != null) {
                pausingPlayer.setPlayWhenReady(false);
            }
        } else if (playbackState == Player.STATE_READY) {
            Function1<? super Boolean, Unit> listener = this.readyListener;
            if (listener != null) {
                listener.invoke(Boolean.FALSE);
            }
        }
    }

    /**
     * Resume makes playback allowed, passes the event to PlayerView's own onResume, then builds
     * the player unless a reset is pending.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void playerOnResumed() {
        Log.e("Player", "playerOnResumed " + this.videoId);
        onResume();
        // Set before initPlayer, because initPlayer returns at once while this is false.
        this.canPlayVideo = true;
        if (!this.runnablePosted) {
            this.runnablePosted = false;
            initPlayer();
        }
        // The surface view can be absent, and then no tap handler is attached; the listener is set
        // again on each resume.
        View videoSurfaceView = getVideoSurfaceView();
        if (videoSurfaceView != null) {
            // Tapping the video toggles between play and pause
            videoSurfaceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Reads the field on every tap, so after a pause has released the player a tap
                    // does nothing.
                    SimpleExoPlayer player = PostPlayer.this.exoPlayer;
                    if (player != null) {
                        if (player.isPlaying()) {
                            player.setPlayWhenReady(false);
                        } else {
                            player.setPlayWhenReady(true);
                        }
                    }
                }
            });
        }
    }

    public final boolean getCanPlayVideo() {
        return this.canPlayVideo;
    }

    /**
     * Reports no ad overlay views.
     */
    @Override
    @Deprecated
    public View[] getAdOverlayViews() {
        return new View[0];
    }

    /**
     * This override and the ones after it pass each callback to Player.EventListener unchanged. Only
     * onPlayerStateChanged and onIsPlayingChanged add behaviour of their own.
     */
    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onExperimentalOffloadSchedulingEnabledChanged(boolean offloadSchedulingEnabled) {
        Player.EventListener.super.onExperimentalOffloadSchedulingEnabledChanged(offloadSchedulingEnabled);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Player.EventListener.super.onPlaybackStateChanged(state);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.EventListener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {
        Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
        Player.EventListener.super.onPlaybackParametersChanged(parameters);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Player.EventListener.super.onPlayerError(error);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.EventListener.super.onMediaItemTransition(mediaItem, reason);
    }

    /**
     * Pause releases the player completely, so each resume creates a new one and prepares it
     * again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPlayerPaused() {
        Log.e("Player", "onPlayerPaused " + this.videoId);
        // Cleared first, so a URL callback that arrives after this point cannot start a player.
        this.canPlayVideo = false;
        SimpleExoPlayer currentPlayer = this.exoPlayer;
        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(false);
        }
        // Release the player and its internal components
        SimpleExoPlayer player = this.exoPlayer;
        if (player != null) {
            player.release();
        }
        // Both the field and the view are cleared, so initPlayer's "no player" check passes on the
        // next resume.
        this.exoPlayer = null;
        setPlayer(null);
        // The pending reset is cancelled and runnablePosted cleared, so the next resume builds the
        // player itself.
        if (this.runnablePosted) {
            this.mainHandler.removeCallbacks(this.resetTask);
            this.runnablePosted = false;
        }
        Log.e("Player", "releasePlayer " + this.videoId);
        onPause();
    }

    /**
     * Changing this alone starts nothing; the next initPlayer call reads it.
     */
    public final void setCanPlayVideo(boolean canPlayVideo) {
        this.canPlayVideo = canPlayVideo;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Passes the playing flag straight to playingListener, if one is set.
        Function1<? super Boolean, Unit> listener = this.playingListener;
        if (listener != null) {
            listener.invoke(Boolean.valueOf(isPlaying));
        }
    }
}
