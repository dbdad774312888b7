// Stand-in for ExoPlayer 2.12 (com.google.android.exoplayer2.BasePlayer): the final helpers shared by players.
package com.google.android.exoplayer2;

import java.util.Collections;

public abstract class BasePlayer implements Player {
    @Override
    public final void setMediaItem(MediaItem mediaItem) {
        setMediaItems(Collections.singletonList(mediaItem));
    }

    @Override
    public final boolean isPlaying() {
        // Playback suppression is ignored here, whereas the library's isPlaying also requires it
        // to be none.
        return getPlaybackState() == STATE_READY && getPlayWhenReady();
    }

    @Override
    public final void seekTo(long positionMs) {
        seekTo(0, positionMs);
    }

    public abstract void seekTo(int windowIndex, long positionMs);
}
