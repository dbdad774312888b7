/*
 * Callback run when a file of a post is chosen in PostDetailFragment. It wraps the file in a
 * PostFileDownloader and hands that to the fragment's permission request as the action to take.
 */
package app.ui;

import com.drabetec.tiktak.model.PostData;
import com.drabetec.tiktak.view.PostDetailFragment;

import app.model.FileData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Asks for write-storage permission before the chosen file is fetched. The download itself only
 * starts in PostFileDownloader.
 */
public final class PostFileClickCallback extends Lambda<Unit> implements Function1<FileData, Unit> {
    public final PostDetailFragment fragment;

    @Override
    public Unit invoke(FileData fileData) {
        // A null file throws here, before any permission request is made.
        Intrinsics.checkNotNullParameter(fileData, "it");
        PostDetailFragment postDetailFragment = this.fragment;
        // The downloader captures both the fragment and the chosen file, so it knows which file to
        // fetch once permission is granted.
        postDetailFragment.requestWriteStoragePermission(new PostFileDownloader(postDetailFragment, fileData));
        return Unit.INSTANCE;
    }

    public PostFileClickCallback(PostDetailFragment postDetailFragment, PostData postData) {
        super(1);
        this.fragment = postDetailFragment;
    }
}
