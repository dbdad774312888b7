/*
 * When called with true, shows a loading dialog and asks the post detail view model's
 * StorageRepository to download the file's URL into a new LiveData. It then observes that LiveData
 * with PostFileDownloadObserver for the fragment's view lifecycle. When called with false it does
 * nothing and just returns Unit.
 */
package app.ui;

import com.drabetec.tiktak.view.PostDetailFragment;

import androidx.lifecycle.MutableLiveData;

import app.model.FileData;
import com.drabetec.tiktak.model.OpenedDownloadedFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class PostFileDownloader extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final PostDetailFragment fragment;
    public final FileData file;

    @Override
    public Unit invoke(Boolean granted) {
        if (granted) {
            this.fragment.showLoadingDialog();
            PostDetailViewModel postDetailViewModel = (PostDetailViewModel) this.fragment.viewModel.getValue();
            String url = this.file.fileUrl;
            // A null view model throws before any download starts, after the loading dialog is
            // already shown.
            Objects.requireNonNull(postDetailViewModel);
            Intrinsics.checkNotNullParameter(url, "url");
            MutableLiveData<OpenedDownloadedFile> mutableLiveData = new MutableLiveData<>();
            postDetailViewModel.storage.downloadFile(url, mutableLiveData);
            // A new LiveData is made for each call, so each download has its own observer.
            mutableLiveData.observe(this.fragment.getViewLifecycleOwner(), new PostFileDownloadObserver<>(this));
        }
        return Unit.INSTANCE;
    }

    public PostFileDownloader(PostDetailFragment postDetailFragment, FileData fileData) {
        // super(1) sets the lambda's arity to one argument.
        super(1);
        this.fragment = postDetailFragment;
        this.file = fileData;
    }
}
