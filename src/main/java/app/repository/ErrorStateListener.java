/*
 * Reports a failed task as an unsuccessful OperationResultData on the supplied LiveData, carrying
 * the exception message or a fixed fallback text.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;
import app.model.OperationResultData;
import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorStateListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        boolean success = false;
        String message = it.getMessage();
        if (message == null) {
            message = "Bir hata meydana geldi.";
        }

        OperationResultData result = new OperationResultData(success, message, null, 4);
        // setValue requires the main thread, so this listener must run there.
        this.liveData.setValue(result);
    }

    public ErrorStateListener(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    public final MutableLiveData liveData;
}
