/*
 * Reports a failure in the download-URL step that follows an answer upload. The report goes into
 * PostRepository's quest-answer result, reached through the upload listener's repository.
 */
package app.repository;

import app.model.OperationResultData;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a failed download-URL lookup for an answer upload by posting an unsuccessful result with
 * code 132.
 */
public final class AnswerFileUrlFailureListener implements OnFailureListener {
    public final UploadTaskSuccessListener parent;

    public AnswerFileUrlFailureListener(UploadTaskSuccessListener uploadTaskSuccessListener) {
        this.parent = uploadTaskSuccessListener;
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        MutableLiveData<OperationResultData> resultLiveData = PostRepository.getQuestAnswerResult(this.parent.repository);
        StringBuilder sb = new StringBuilder();
        // With the message "timeout", the text reads "Bir hata meydana geldi. Hata kodu: 132
        // timeout"; the trailing space separates the code from the message.
        sb.append("Bir hata meydana geldi. Hata kodu: 132 ");
        String message = it.getMessage();
        // A null exception message becomes "", so the text ends right after the code.
        if (message == null) {
            message = "";
        }
        sb.append(message);
        // false marks a failure and no payload is attached. Like every setValue call, this must
        // run on the main thread.
        resultLiveData.setValue(new OperationResultData(false, sb.toString(), null, 4));
    }
}
