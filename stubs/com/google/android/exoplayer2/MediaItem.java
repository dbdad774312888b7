// Stand-in for ExoPlayer 2.12 (com.google.android.exoplayer2.MediaItem): a media item made from a URI.
package com.google.android.exoplayer2;

import android.net.Uri;

/**
 * Unlike ExoPlayer's MediaItem, this stub has no Builder, clipping or metadata, and equals
 * compares identity.
 */
public final class MediaItem {
    public static final class PlaybackProperties {
        public final Uri uri;

        private PlaybackProperties(Uri uri) {
            this.uri = uri;
        }
    }

    public final String mediaId;
    public final PlaybackProperties playbackProperties;

    private MediaItem(Uri uri) {
        this.mediaId = uri.toString();
        this.playbackProperties = new PlaybackProperties(uri);
    }

    public static MediaItem fromUri(String uri) {
        return fromUri(Uri.parse(uri));
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }
}
