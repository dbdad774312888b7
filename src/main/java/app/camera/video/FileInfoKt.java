/*
 * Two standalone helpers. One builds a random alphanumeric string. The other reads a URI's display
 * name, size and MIME type from the content resolver and reports them through a four-argument
 * listener. If the query returns a null cursor, the listener is never called.
 */
package app.camera.video;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.CharRange;
import kotlin.ranges.IntRange;
import kotlin.random.Random;

public final class FileInfoKt {

    public static final String generateRandomString(int length) {
        // The pool is A–Z, then a–z, then 0–9, which is 62 characters, so each draw picks an index
        // from 0 to 61.
        List<Character> letters = CollectionsKt.plus((Iterable<Character>) new CharRange('A', 'Z'), (Iterable<Character>) new CharRange('a', 'z'));
        List<Character> characters = CollectionsKt.plus((Collection<Character>) letters, (Iterable<Character>) new CharRange('0', '9'));

        // The range only counts draws. A length of 3 gives three independent picks, and 0 or a
        // negative length gives an empty string.
        Iterable<Integer> positions = new IntRange(1, length);

        Collection<Character> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positions, 10));

        Iterator<Integer> it = positions.iterator();

        while (it.hasNext()) {
            ((IntIterator) it).nextInt();

            Random random = Random.Default;
            if (characters.isEmpty()) {
                throw new NoSuchElementException("Collection is empty.");
            }
            int index = random.nextInt(characters.size());

            destination.add(characters.get(index));
        }

        // Empty separator, prefix and postfix, with a limit of -1 meaning no truncation. The
        // picked characters are concatenated as-is, for example "aZ7".
        return CollectionsKt.joinToString(destination, "", "", "", -1, "...", null);
    }

    public static final void queryFileInfo(Context context, Uri uri,
            Function4<? super Boolean, ? super Long, ? super String, ? super String, Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            Throwable failure = null;
            try {
                if (cursor.moveToFirst()) {
                    // These are the standard openable-column names. Only the first row is read.
                    int displayNameIndex = cursor.getColumnIndex("_display_name");
                    int sizeIndex = cursor.getColumnIndex("_size");
                    Long size = cursor.getLong(sizeIndex);
                    String displayName = cursor.getString(displayNameIndex);
                    Intrinsics.checkNotNullExpressionValue(displayName, "cursor.getString(nameIndex)");
                    String mimeType;
                    // Content URIs get their type from the resolver. Other URIs are looked up by
                    // their lowercased extension, so ".../clip.MP4" is looked up as "mp4". An
                    // unknown type is passed on as an empty string.
                    if (Intrinsics.areEqual("content", uri.getScheme())) {
                        ContentResolver contentResolver = context.getContentResolver();
                        mimeType = contentResolver.getType(uri);
                    } else {
                        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                        mimeType = mimeTypeMap.getMimeTypeFromExtension(fileExtension.toLowerCase());
                    }
                    listener.invoke(Boolean.TRUE, size, displayName, mimeType != null ? mimeType : "");
                } else {
                    // An empty cursor is reported as failure, with size 0 and empty strings.
                    listener.invoke(Boolean.FALSE, 0L, "", "");
                }
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                // Closes the cursor on both paths. If an exception is being rethrown, a close
                // error is attached to it rather than replacing it.
                CloseableKt.closeFinally(cursor, failure);
            }
        }
    }
}
