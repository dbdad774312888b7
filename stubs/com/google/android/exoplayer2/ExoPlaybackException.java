// Stand-in for ExoPlayer 2.12 (com.google.android.exoplayer2.ExoPlaybackException): the error a player reports.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    /**
     * Unlike the library's exception, this one has no type and a public constructor.
     */
    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
