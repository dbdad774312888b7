// Stand-in for Firebase Storage's StorageReference: an object path in the local bucket folder.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;
import standin.MainThreadTask;

public class StorageReference {
    /** "postFiles/p1/x.pdf"; "" for the root. */
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    /** pathString may hold several segments separated by '/'. */
    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                joined.append(joined.length() == 0 ? "" : "/").append(segment);
            }
        }
        return new StorageReference(joined.toString());
    }

    /** With a leading '/', e.g. "/postFiles/p1/x.pdf". */
    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Copies a file:// or content:// Uri (or a plain path) into the bucket here. */
    public UploadTask putFile(Uri uri) {
        // Firebase sends the bytes to its bucket in the background and reports progress. Here they
        // are only copied into a local file, and the task offers no progress listener, pause or
        // cancel.
        UploadTask task = new UploadTask();
        task.run(() -> {
            try (InputStream in = open(uri)) {
                File target = file();
                target.getParentFile().mkdirs();
                Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return new UploadTask.TaskSnapshot(this, metadata());
        });
        return task;
    }

    public FileDownloadTask getFile(Uri destination) {
        return getFile(new File(destination.getPath()));
    }

    public FileDownloadTask getFile(File destination) {
        FileDownloadTask task = new FileDownloadTask();
        task.run(() -> {
            File parent = destination.getAbsoluteFile().getParentFile();
            parent.mkdirs();
            Files.copy(existing().toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new FileDownloadTask.TaskSnapshot(this);
        });
        return task;
    }

    /**
     * A file:// Uri of the stored file whose last segment is the whole object path (encoded, as in
     * Firebase's URLs): getPath() of the Uri is the local file, getLastPathSegment() the object path.
     */
    public Task<Uri> getDownloadUrl() {
        return settle(new TaskCompletionSource<>(), () -> {
            existing();
            return new Uri.Builder().scheme("file").path(FirebaseStorage.ROOT.getAbsolutePath()).appendPath(path).build();
        });
    }

    public Task<StorageMetadata> getMetadata() {
        // The metadata is worked out again on each call from the file's length and a content type
        // guessed from the name. Firebase instead returns the metadata stored with the object.
        return settle(new TaskCompletionSource<>(), () -> {
            existing();
            return metadata();
        });
    }

    public Task<Void> delete() {
        return settle(new TaskCompletionSource<>(), () -> {
            Files.delete(existing().toPath());
            return null;
        });
    }

    private File file() {
        return new File(FirebaseStorage.ROOT, path);
    }

    private File existing() throws StorageException {
        File file = file();
        if (!file.isFile()) {
            throw new StorageException("Object does not exist at location.", new FileNotFoundException(file.getPath()));
        }
        return file;
    }

    private StorageMetadata metadata() {
        String contentType = URLConnection.guessContentTypeFromName(getName());
        return new StorageMetadata(this, contentType != null ? contentType : "application/octet-stream", file().length());
    }

    private static InputStream open(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = ActivityThread.currentApplication().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return in;
    }

    /** Does the work now and completes source with its outcome on the main looper. */
    static <T> Task<T> settle(TaskCompletionSource<T> source, Callable<T> work) {
        return MainThreadTask.settle(source, () -> {
            try {
                return work.call();
            } catch (StorageException e) {
                throw e;
            } catch (Exception e) {
                throw new StorageException(String.valueOf(e.getMessage()), e);
            }
        });
    }
}
