package app.ui;

import com.drabetec.tiktak.view.PostDetailFragment;

import app.model.FileData;

import java.util.Objects;

/**
 * Receives the outcome of the write-storage permission request. False does nothing, so no dialog
 * appears.
 */
public final class PostFileDownloader extends v.o.c.h implements v.o.b.l<Boolean, v.j> {
    public final PostDetailFragment fragment;
    public final FileData post;

    @Override
    public Object e(Object obj) {
        if ((Boolean) obj) {
            this.fragment.showLoadingDialog();
            PostDetailViewModel postDetailViewModel = (PostDetailViewModel) this.fragment.viewModel.getValue();
            String str = this.post.fileUrl;
            Objects.requireNonNull(postDetailViewModel);
            v.o.c.g_2.e(str, "url");
            // A new LiveData is made for each download, so observers from earlier downloads do not
            // receive this result.
            r.p.s_2 mutableLiveData = new r.p.s_2<>();
            postDetailViewModel.storage.downloadFile(str, mutableLiveData);
            mutableLiveData.f(this.fragment.E(), new DownloadObserver2<>(this));
        }
        return v.j.a;
    }

    public PostFileDownloader(PostDetailFragment postDetailFragment, FileData fileData) {
        super(1);
        this.fragment = postDetailFragment;
        this.post = fileData;
    }
}
