/*
 * Orders PostData by due time, latest first, through a shared stateless INSTANCE. It mirrors
 * PostDueTimeAscendingComparator.
 */
package app.ui;

import com.drabetec.tiktak.model.PostData;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class PostDueTimeDescendingComparator<T> implements Comparator<PostData> {
    public static final PostDueTimeDescendingComparator INSTANCE = new PostDueTimeDescendingComparator();

    /**
     * Later due times sort first; equal timestamps compare as 0.
     */
    @Override
    public int compare(PostData first, PostData second) {
        // A null argument throws NullPointerException instead of sorting.
        Intrinsics.checkNotNull(first);
        long dueTime = first.dueTimeStamp;
        Intrinsics.checkNotNull(second);
        // Example: 200 against 100 gives -1, so 200 sorts first, and 100 against 200 gives 1.
        return dueTime > second.dueTimeStamp ? -1 : dueTime == second.dueTimeStamp ? 0 : 1;
    }
}
