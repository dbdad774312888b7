/*
 * Permission-result callback for one tapped answer file. On a grant it asks the fragment's
 * UserQuestViewModel storage repository to download the file URL into a new MutableLiveData, then
 * observes it with AnswerFileDownloadObserver.
 */
package app.ui;

import com.drabetec.tiktak.view.StudentAnswerFragment;

import app.model.FileData;

import java.util.Objects;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class AnswerFileDownloader extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final FileData file;
    public final StudentAnswerFragment fragment;

    public AnswerFileDownloader(StudentAnswerFragment studentAnswerFragment, FileData fileData) {
        super(1);
        this.fragment = studentAnswerFragment;
        this.file = fileData;
    }

    /**
     * The flag tells whether storage permission was granted; if not, nothing happens. When it was
     * granted, the loading dialog is shown before the download starts, and AnswerFileDownloadObserver hides
     * it once a result arrives.
     */
    @Override
    public Unit invoke(Boolean granted) {
        if (granted.booleanValue()) {
            this.fragment.showLoadingDialog();
            UserQuestViewModel viewModel = this.fragment.getViewModel();
            String url = this.file.fileUrl;
            // requireNonNull throws if getViewModel returned null. By then the loading dialog is
            // already showing and no download has started.
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(url, "url");
            // A fresh LiveData per download keeps the results of separate taps apart.
            MutableLiveData liveData = new MutableLiveData<>();
            viewModel.storageRepository.downloadFile(url, liveData);
            // Observing with the view lifecycle owner stops delivery once the fragment's view is
            // destroyed.
            liveData.observe(this.fragment.getViewLifecycleOwner(), new AnswerFileDownloadObserver(this));
        }
        return Unit.INSTANCE;
    }
}
