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
    public int compare(PostData postData, PostData postData2) {
        Intrinsics.checkNotNull(postData);
        long dueTime = postData.dueTimeStamp;
        Intrinsics.checkNotNull(postData2);
        return dueTime > postData2.dueTimeStamp ? -1 : dueTime == postData2.dueTimeStamp ? 0 : 1;
    }
}
