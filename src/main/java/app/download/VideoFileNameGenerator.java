/*
 * Gives the video cache a file name for each video URL. The name is the URL's last path segment
 * with ".sd.mp4" turned into ".mp4", or a timestamp name when the URL is null.
 */
package app.download;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class VideoFileNameGenerator implements com.danikula.videocache.file.FileNameGenerator {
    // Names the file after the URL's last path segment, without the ".sd" part.
    @Override
    public String generate(String url) {
        if (url != null) {
            Uri uri = Uri.parse(url);
            Intrinsics.checkNotNullExpressionValue(uri, "vUri");
            String lastPathSegment = uri.getLastPathSegment();
            // A URL with no path segment, such as a bare host, throws here instead of using the
            // timestamp name.
            Intrinsics.checkNotNull(lastPathSegment);
            Intrinsics.checkNotNullExpressionValue(lastPathSegment, "vUri.lastPathSegment!!");
            // The replace is case-sensitive, so "clip.sd.mp4" becomes "clip.mp4" while
            // "clip.SD.mp4" and "clip.hd.mp4" stay as they are.
            return StringsKt.replace(lastPathSegment, ".sd.mp4", ".mp4", false);
        }
        // A null URL gets the current epoch milliseconds as its name, such as "1234567890123.mp4".
        return String.valueOf(System.currentTimeMillis()) + ".mp4";
    }
}
