package app.ui;

import com.drabetec.tiktak.model.PostData;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sorts posts by ascending dueTimeStamp. Both arguments must be non-null PostData, or the cast or
 * the null check throws.
 */
public final class PostDueTimeAscendingComparator<T> implements Comparator {
    public static final PostDueTimeAscendingComparator INSTANCE = new PostDueTimeAscendingComparator<>();

    @Override // java.util.Comparator
    public int compare(Object o, Object o1) {
        PostData data = (PostData) o;
        PostData other = (PostData) o1;
        Intrinsics.checkNotNull(data);
        long j = data.dueTimeStamp;
        Intrinsics.checkNotNull(other);
        return j < other.dueTimeStamp ? -1 : j == other.dueTimeStamp ? 0 : 1;
    }
}
