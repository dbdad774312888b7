package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.drabetec.tiktak.model.OpenedDownloadedFile;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Final step of a file download. It publishes the local file together with the captured $fileName
 * string.
 */
public final class DownloadSuccessListener<TResult> implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {
    public final DownloadMetadataListener this$0;
    public final File $file;
    public final String $fileName;

    public DownloadSuccessListener(DownloadMetadataListener $receiver, File $file2, String $fileName2) {
        this.this$0 = $receiver;
        this.$file = $file2;
        this.$fileName = $fileName2;
    }

    @Override
    public final void onSuccess(FileDownloadTask.TaskSnapshot it) {
        MutableLiveData access$getResult$p = this.this$0.$this_run;
        File file = this.$file;
        String str = this.$fileName;
        // $fileName must be non-null. A null throws here, and nothing is posted.
        Intrinsics.checkNotNull(str);
        access$getResult$p.setValue(new OpenedDownloadedFile(file, str));
    }
}
