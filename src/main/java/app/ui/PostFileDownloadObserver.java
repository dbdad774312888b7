/*
 * Receives the downloaded file for a post attachment and opens it. It holds the PostFileDownloader
 * that started the download and reaches the fragment through it.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.drabetec.tiktak.activities.DocumentPreviewActivity;
import com.drabetec.tiktak.model.OpenedDownloadedFile;
import com.yapsapp.aos.R;

import app.util.ViewUtilsKt;

public final class PostFileDownloadObserver<T> implements Observer {
    public final PostFileDownloader owner;

    public PostFileDownloadObserver(PostFileDownloader postFileDownloader) {
        this.owner = postFileDownloader;
    }

    /**
     * The loading dialog is hidden for every result. A null file shows the download error
     * snackbar; otherwise the file opens in the app's preview screen.
     */
    @Override
    public void onChanged(Object obj) {
        // The value must be an OpenedDownloadedFile or null, or the cast throws.
        OpenedDownloadedFile openedDownloadedFile = (OpenedDownloadedFile) obj;
        this.owner.fragment.hideLoadingDialog();
        if (openedDownloadedFile == null) {
            ViewUtilsKt.showSnackFromResource(this.owner.fragment, R.string.an_error_ocured_while_downloading_file, 2);
        } else {
            this.owner.fragment.startActivity(new Intent(this.owner.fragment.requireContext(), DocumentPreviewActivity.class).putExtra("fileUrl", Uri.fromFile(openedDownloadedFile.file).toString()).putExtra("mimeType", openedDownloadedFile.type));
        }
    }
}
