/*
 * Observer for one download started by AnswerFileDownloader. It reaches the fragment through its
 * host and, for each value, either shows an error snackbar or opens the downloaded file with its
 * stored type.
 */
package app.ui;

import com.drabetec.tiktak.model.OpenedDownloadedFile;
import com.yapsapp.aos.R;

import app.util.ViewUtilsKt;
import androidx.lifecycle.Observer;

public final class AnswerFileDownloadObserver<T> implements Observer {
    public final AnswerFileDownloader host;

    public AnswerFileDownloadObserver(AnswerFileDownloader downloader) {
        this.host = downloader;
    }

    /**
     * The loading dialog is hidden on every emission, including failures. A null file shows the
     * download error message and no viewer is opened.
     */
    @Override
    public void onChanged(Object obj) {
        // The value is cast to OpenedDownloadedFile; any other type throws ClassCastException.
        OpenedDownloadedFile openedFile = (OpenedDownloadedFile) obj;
        this.host.fragment.hideLoadingDialog();
        if (openedFile == null) {
            // The 2 is passed to showSnackFromResource as given.
            ViewUtilsKt.showSnackFromResource(this.host.fragment, R.string.an_error_ocured_while_downloading_file, 2);
            return;
        }
        this.host.fragment.openFileWithViewer(openedFile.file, openedFile.type);
    }
}
