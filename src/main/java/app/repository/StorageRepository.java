package app.repository;

import android.net.Uri;

import app.camera.video.ValueHolder;
import com.drabetec.tiktak.model.File;
import com.drabetec.tiktak.model.OpenedDownloadedFile;

import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import r.p.s_2;

public final class StorageRepository {
    public final s_2<File> fileLiveData = new s_2<>();
    public final g.g.c.f0.c storage;
    public final g.g.c.f0.k storageReference;
    public final s_2<ValueHolder<OpenedDownloadedFile>> openedFileLiveData = new s_2<>();

    /**
     * The root reference is resolved once here; every download is a child of it.
     */
    public StorageRepository(g.g.c.f0.c firebaseStorage) {
        Intrinsics.checkNotNullParameter(firebaseStorage, "storage");
        this.storage = firebaseStorage;
        g.g.c.f0.k reference = firebaseStorage.d();
        Intrinsics.checkNotNullExpressionValue(reference, "storage.reference");
        this.storageReference = reference;
        new s_2();
    }

    public final void downloadFile(String url, s_2<OpenedDownloadedFile> liveData) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        Uri fileUri = Uri.parse(url);
        Intrinsics.checkNotNullExpressionValue(fileUri, "fileUri");
        // Only the last path segment of url names the child reference, so the host and earlier
        // segments are dropped. A url with no path segment throws at the null check below.
        String lastPathSegment = fileUri.getLastPathSegment();
        Intrinsics.checkNotNull(lastPathSegment);
        Intrinsics.checkNotNullExpressionValue(lastPathSegment, "fileUri.lastPathSegment!!");
        Intrinsics.checkNotNullParameter(lastPathSegment, "ref");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        g.g.c.f0.k childReference = this.storageReference.c(lastPathSegment);
        Intrinsics.checkNotNullExpressionValue(childReference, "storageReference.child(ref)");
        g.g.a.c.j.j taskSource = new g.g.a.c.j.j<>();
        g.g.c.f0.e0 scheduler = g.g.c.f0.e0.a_4;
        g.g.c.f0.e0 sameScheduler = g.g.c.f0.e0.a_4;
        // Runs the storage download on the storage scheduler and completes the task source
        g.g.c.f0.f downloadAction = new g.g.c.f0.f(childReference, taskSource);
        g.g.c.f0.e0.c.execute(downloadAction);
        g.g.a.c.j.i0 task = taskSource.a_4;
        // Success and failure listeners are attached after the action is queued, and both run on
        // the same executor. Failure ends with liveData given null.
        FileDownloadTask successListener = new FileDownloadTask<>(this, liveData, lastPathSegment);
        Objects.requireNonNull(task);
        Executor executor = g.g.a.c.j.k.a;
        task.i(executor, successListener);
        task.f(executor, new DownloadFailureListener2(liveData));
    }
}
