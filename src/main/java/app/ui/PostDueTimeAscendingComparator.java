/*
 * Orders PostData by due time, earliest first, through a shared stateless INSTANCE.
 */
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
    public int compare(Object first, Object second) {
        PostData data = (PostData) first;
        PostData other = (PostData) second;
        Intrinsics.checkNotNull(data);
        long dueTime = data.dueTimeStamp;
        Intrinsics.checkNotNull(other);
        // Example: due times 100 and 200 give -1, 200 and 100 give 1, and 150 and 150 give 0.
        // Comparing instead of subtracting keeps large long values from overflowing an int result.
        return dueTime < other.dueTimeStamp ? -1 : dueTime == other.dueTimeStamp ? 0 : 1;
    }
}
