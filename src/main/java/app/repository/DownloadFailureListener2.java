package app.repository;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadFailureListener2 implements g.g.a.c.j.e {
    public final r.p.s_2 liveData;

    public DownloadFailureListener2(r.p.s_2 liveData) {
        this.liveData = liveData;
    }

    /**
     * The exception is only logged; liveData is given null, so observers cannot see why the
     * download failed.
     */
    @Override
    public final void d(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "it");
        Log.i("StorageRepository", "downloadFile: " + exception.getLocalizedMessage());
        this.liveData.i(null);
    }
}
