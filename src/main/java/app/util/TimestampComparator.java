package app.util;

import app.model.CommentData;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Orders CommentData ascending by createdAt, older first; other element types throw
 * ClassCastException.
 */
public final class TimestampComparator<T> implements Comparator {
    /**
     * Holds no state, so one shared instance serves every sort.
     */
    public static final TimestampComparator byTimestamp = new TimestampComparator<>();

    @Override
    public int compare(Object t, Object t2) {
        CommentData commentData = (CommentData) t;
        CommentData commentData2 = (CommentData) t2;
        Intrinsics.checkNotNull(commentData);
        long j = commentData.createdAt;
        Intrinsics.checkNotNull(commentData2);
        return j < commentData2.createdAt ? -1 : j == commentData2.createdAt ? 0 : 1;
    }
}
