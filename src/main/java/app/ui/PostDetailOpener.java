package app.ui;

import com.drabetec.tiktak.model.PostData;
import com.drabetec.tiktak.view.PostDetailFragment;

import app.model.FileData;

/**
 * Asks for write-storage permission before the chosen file is fetched. The download itself only
 * starts in PostFileDownloader.
 */
public final class PostDetailOpener extends v.o.c.h implements v.o.b.l<FileData, v.j> {
    public final PostDetailFragment fragment;

    @Override
    public Object e(Object obj) {
        FileData fileData = (FileData) obj;
        v.o.c.g_2.e(fileData, "it");
        PostDetailFragment postDetailFragment = this.fragment;
        int defaultIndex = PostDetailFragment.defaultIndex;
        postDetailFragment.requestWriteStoragePermission(new PostFileDownloader(postDetailFragment, fileData));
        return v.j.a;
    }

    public PostDetailOpener(PostDetailFragment postDetailFragment, PostData postData) {
        super(1);
        this.fragment = postDetailFragment;
    }
}
