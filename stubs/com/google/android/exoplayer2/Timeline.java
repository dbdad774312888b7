// Stand-in for ExoPlayer 2.12 (com.google.android.exoplayer2.Timeline): the windows of a player's media.
package com.google.android.exoplayer2;

/**
 * Has no windows or periods, only a count.
 */
public abstract class Timeline {
    public static final Timeline EMPTY = new Timeline() {
        @Override
        public int getWindowCount() {
            return 0;
        }
    };

    public abstract int getWindowCount();

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }
}
