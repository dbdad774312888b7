/*
 * Wraps the Firebase Storage root reference and starts downloads named by the last path segment of
 * a URL. downloadFile resolves that segment as a child of the root, requests its metadata, and
 * routes success to DownloadMetadataListener and failure to DownloadMetadataFailureListener. Both
 * listeners report through the LiveData the caller passes in.
 */
package app.repository;

import android.net.Uri;

import app.camera.video.ValueHolder;
import java.io.File;
import com.drabetec.tiktak.model.OpenedDownloadedFile;

import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;

public final class StorageRepository {
    public final MutableLiveData<File> fileLiveData = new MutableLiveData<>();
    public final FirebaseStorage storage;
    public final StorageReference storageReference;
    public final MutableLiveData<ValueHolder<OpenedDownloadedFile>> openedFileLiveData = new MutableLiveData<>();

    public StorageRepository(FirebaseStorage firebaseStorage) {
        Intrinsics.checkNotNullParameter(firebaseStorage, "storage");
        this.storage = firebaseStorage;
        // The root reference is taken once here and reused for every download.
        StorageReference reference = firebaseStorage.getReference();
        Intrinsics.checkNotNullExpressionValue(reference, "storage.reference");
        this.storageReference = reference;
        new MutableLiveData();
    }

    public final void downloadFile(String url, MutableLiveData<OpenedDownloadedFile> liveData) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        // Only the final path segment is kept. For ".../videos/clip.mp4", the storage child is
        // "clip.mp4" directly under the root, whatever the earlier segments were.
        Uri fileUri = Uri.parse(url);
        Intrinsics.checkNotNullExpressionValue(fileUri, "fileUri");
        String lastPathSegment = fileUri.getLastPathSegment();
        // A URL with no path segment has a null last segment. It fails here with an exception
        // before any storage call is made.
        Intrinsics.checkNotNull(lastPathSegment);
        Intrinsics.checkNotNullExpressionValue(lastPathSegment, "fileUri.lastPathSegment!!");
        Intrinsics.checkNotNullParameter(lastPathSegment, "ref");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        // The name resolves against the root reference captured in the constructor, not against a
        // folder taken from the URL.
        StorageReference childReference = this.storageReference.child(lastPathSegment);
        Intrinsics.checkNotNullExpressionValue(childReference, "storageReference.child(ref)");
        // The metadata is read first; DownloadMetadataListener then downloads the file itself.
        Task<StorageMetadata> task = childReference.getMetadata();
        // Success and failure listeners are attached after the read is started, and both run on
        // the same executor. Failure ends with liveData given null.
        DownloadMetadataListener successListener = new DownloadMetadataListener<>(this, liveData, lastPathSegment);
        Objects.requireNonNull(task);
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, successListener);
        task.addOnFailureListener(executor, new DownloadMetadataFailureListener(liveData));
    }
}
