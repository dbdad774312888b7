/*
 * Reports a failed post-file upload to the PostCreator. It clears the loading flag and posts an
 * unsuccessful OperationResultData.
 */
package app.repository;

import app.model.OperationResultData;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class PostCreateFailureListener implements OnFailureListener {
    public final PostCreator creator;

    public PostCreateFailureListener(PostCreator creator) {
        this.creator = creator;
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.creator.loading.setValue(false);
        // Throws UninitializedPropertyAccessException if createPost was never called on this
        // creator.
        MutableLiveData<OperationResultData> resultLiveData = PostCreator.requireCreateResult(this.creator);
        // The message is a fixed prefix with code 133 followed by the exception message, or by
        // nothing when that message is null.
        StringBuilder sb = new StringBuilder();
        sb.append("Bir hata meydana geldi. Hata kodu: 133 ");
        String message = it.getMessage();
        if (message == null) {
            message = "";
        }
        sb.append(message);
        resultLiveData.setValue(new OperationResultData(false, sb.toString(), null, 4));
    }
}
