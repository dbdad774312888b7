/*
 * Orders comment objects by createdAt, oldest first, through the shared stateless byTimestamp
 * instance.
 */
package app.util;

import app.model.CommentData;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class TimestampComparator<T> implements Comparator {
    public static final TimestampComparator byTimestamp = new TimestampComparator<>();

    @Override
    public int compare(Object first, Object second) {
        CommentData firstComment = (CommentData) first;
        CommentData secondComment = (CommentData) second;
        Intrinsics.checkNotNull(firstComment);
        long firstCreatedAt = firstComment.createdAt;
        Intrinsics.checkNotNull(secondComment);
        return firstCreatedAt < secondComment.createdAt ? -1 : firstCreatedAt == secondComment.createdAt ? 0 : 1;
    }
}
