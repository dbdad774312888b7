package app.download;

import android.net.Uri;

import g.d.a.r.c;

import kotlin.jvm.internal.Intrinsics;

import v.t.e;

public final class FileNameGenerator implements c {
    // Names the file after the URL's last path segment, without the ".sd" part.
    @Override
    public String a(String url) {
        if (url != null) {
            Uri uri = Uri.parse(url);
            Intrinsics.checkNotNullExpressionValue(uri, "vUri");
            String lastPathSegment = uri.getLastPathSegment();
            // A URL with no path segment, such as a bare host, throws here instead of using the
            // timestamp name.
            Intrinsics.checkNotNull(lastPathSegment);
            Intrinsics.checkNotNullExpressionValue(lastPathSegment, "vUri.lastPathSegment!!");
            return e.r(lastPathSegment, ".sd.mp4", ".mp4", false, 4);
        }
        // A null URL gets the current epoch milliseconds as its name, such as "1234567890123.mp4".
        return String.valueOf(System.currentTimeMillis()) + ".mp4";
    }
}
