// Stand-in for ExoPlayer 2.12 (com.google.android.exoplayer2.SimpleExoPlayer): a player that decodes nothing but keeps the
// player's state (media items, playWhenReady, position, repeat mode, listeners) and reports STATE_READY after prepare on its looper.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer extends BasePlayer {
    public static final class Builder {
        private final Context context;
        private boolean buildCalled;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            if (buildCalled) throw new IllegalStateException();
            buildCalled = true;
            return new SimpleExoPlayer(this);
        }
    }

    private final Handler handler;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final List<MediaItem> mediaItems = new ArrayList<>();
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private long positionMs;
    private long positionSetAtMs = SystemClock.elapsedRealtime();
    private boolean released;

    protected SimpleExoPlayer(Builder builder) {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setMediaItems(List<MediaItem> items) {
        mediaItems.clear();
        mediaItems.addAll(items);
        positionMs = 0;
        positionSetAtMs = SystemClock.elapsedRealtime();
        Timeline timeline = getCurrentTimeline();
        MediaItem first = mediaItems.isEmpty() ? null : mediaItems.get(0);
        for (EventListener l : listeners) {
            l.onTimelineChanged(timeline, TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED);
            l.onMediaItemTransition(first, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
        }
        if (state != STATE_IDLE) {
            setState(mediaItems.isEmpty() ? STATE_ENDED : STATE_BUFFERING);
            postReady();
        }
    }

    @Override
    public void prepare() {
        if (released || state != STATE_IDLE) return;
        setState(mediaItems.isEmpty() ? STATE_ENDED : STATE_BUFFERING);
        postReady();
    }

    /**
     * READY follows on the next turn of the handler's looper without any loading, and no
     * onIsLoadingChanged callback ever fires, whereas the library loads the media first.
     */
    private void postReady() {
        if (state != STATE_BUFFERING) return;
        handler.post(() -> {
            if (!released && state == STATE_BUFFERING) setState(STATE_READY);
        });
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        boolean wasPlaying = isPlaying();
        positionMs = getCurrentPosition();
        positionSetAtMs = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        for (EventListener l : listeners) {
            l.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
            l.onPlayerStateChanged(playWhenReady, state);
        }
        notifyIsPlaying(wasPlaying);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        if (this.repeatMode == repeatMode) return;
        this.repeatMode = repeatMode;
        for (EventListener l : listeners) l.onRepeatModeChanged(repeatMode);
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    /**
     * windowIndex is ignored here, and a bad index throws nothing, unlike the library's
     * IllegalSeekPositionException.
     */
    @Override
    public void seekTo(int windowIndex, long positionMs) {
        this.positionMs = Math.max(0, positionMs);
        positionSetAtMs = SystemClock.elapsedRealtime();
        for (EventListener l : listeners) {
            l.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
            l.onSeekProcessed();
        }
    }

    /** Advances with the (Robolectric) clock while playing. */
    @Override
    public long getCurrentPosition() {
        // The position grows with the clock without bound, and the state never reaches STATE_ENDED
        // by itself, unlike the library, which stops at the media's end.
        return isPlaying() ? positionMs + (SystemClock.elapsedRealtime() - positionSetAtMs) : positionMs;
    }

    @Override
    public Timeline getCurrentTimeline() {
        final int count = mediaItems.size();
        return count == 0 ? Timeline.EMPTY : new Timeline() {
            @Override
            public int getWindowCount() {
                return count;
            }
        };
    }

    @Override
    public void release() {
        positionMs = getCurrentPosition();
        released = true;
        state = STATE_IDLE;
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    private void setState(int newState) {
        if (state == newState) return;
        boolean wasPlaying = isPlaying();
        positionMs = getCurrentPosition();
        positionSetAtMs = SystemClock.elapsedRealtime();
        state = newState;
        for (EventListener l : listeners) {
            l.onPlayerStateChanged(playWhenReady, newState);
            l.onPlaybackStateChanged(newState);
        }
        notifyIsPlaying(wasPlaying);
    }

    private void notifyIsPlaying(boolean wasPlaying) {
        boolean playing = isPlaying();
        if (playing != wasPlaying) {
            for (EventListener l : listeners) l.onIsPlayingChanged(playing);
        }
    }
}
