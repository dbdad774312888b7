package app.ui;

import com.drabetec.tiktak.view.StudentAnswerFragment;

import app.model.FileData;

import java.util.Objects;

public final class DownloadFileCallback extends v.o.c.h implements v.o.b.l<Boolean, v.j> {
    public final FileData $answer;
    public final StudentAnswerFragment fragment;

    public DownloadFileCallback(StudentAnswerFragment studentAnswerFragment, FileData fileData) {
        super(1);
        this.fragment = studentAnswerFragment;
        this.$answer = fileData;
    }

    /**
     * The flag tells whether storage permission was granted; if not, nothing happens. When it was
     * granted, the loading dialog is shown before the download starts, and DownloadObserver hides
     * it once a result arrives.
     */
    @Override
    public v.j e(Boolean bool) {
        if (bool.booleanValue()) {
            this.fragment.showLoadingDialog();
            UserQuestViewModel viewModel = this.fragment.getViewModel();
            String str = this.$answer.fileUrl;
            Objects.requireNonNull(viewModel);
            v.o.c.g_2.e(str, "url");
            r.p.s_2 liveData = new r.p.s_2<>();
            viewModel.storageRepository.downloadFile(str, liveData);
            liveData.f(this.fragment.E(), new DownloadObserver(this));
        }
        return v.j.a;
    }
}
