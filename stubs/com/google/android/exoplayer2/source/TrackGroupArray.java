// Stand-in for ExoPlayer 2.12 (com.google.android.exoplayer2.source.TrackGroupArray): only named by Player.EventListener.onTracksChanged.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();
    /**
     * Always 0; holds no groups.
     */
    public final int length = 0;
}
