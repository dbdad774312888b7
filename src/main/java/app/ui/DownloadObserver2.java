package app.ui;

import com.drabetec.tiktak.model.OpenedDownloadedFile;
import com.yapsapp.aos.R;

import app.util.ViewUtilsKt;

public final class DownloadObserver2<T> implements r.p.t_2 {
    public final PostFileDownloader owner;

    public DownloadObserver2(PostFileDownloader postFileDownloader) {
        this.owner = postFileDownloader;
    }

    /**
     * The loading dialog is hidden for every result. A null file shows the download error
     * snackbar; otherwise the file opens in a viewer.
     */
    @Override
    public void a(Object obj) {
        OpenedDownloadedFile openedDownloadedFile = (OpenedDownloadedFile) obj;
        this.owner.fragment.hideLoadingDialog();
        if (openedDownloadedFile == null) {
            ViewUtilsKt.showSnackFromResource(this.owner.fragment, R.string.an_error_ocured_while_downloading_file, 2);
        } else {
            this.owner.fragment.openFileWithViewer(openedDownloadedFile.file, openedDownloadedFile.type);
        }
    }
}
