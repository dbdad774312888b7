// Stand-in for ExoPlayer 2.12 (com.google.android.exoplayer2.trackselection.TrackSelectionArray): only named by Player.EventListener.onTracksChanged.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
    /**
     * Always 0; holds nothing.
     */
    public final int length = 0;
}
