/*
 * Reports a failed answer upload into PostRepository's quest-answer result. This is the same
 * LiveData the code-132 listener writes, so observers can tell the two apart only by the code in
 * the text.
 */
package app.repository;

import app.model.OperationResultData;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posts an unsuccessful answer result with code 133 and the exception message. A null message is
 * replaced by "", so only the code remains.
 */
public final class AnswerUploadFailureListener implements OnFailureListener {
    public final PostRepository repository;

    public AnswerUploadFailureListener(PostRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        MutableLiveData<OperationResultData> resultLiveData = PostRepository.getQuestAnswerResult(this.repository);
        StringBuilder sb = new StringBuilder();
        // For example, the message "quota" gives "Bir hata meydana geldi. Hata kodu: 133 quota".
        sb.append("Bir hata meydana geldi. Hata kodu: 133 ");
        String message = it.getMessage();
        if (message == null) {
            message = "";
        }
        sb.append(message);
        // The result is unsuccessful with no payload; setValue needs the main thread.
        resultLiveData.setValue(new OperationResultData(false, sb.toString(), null, 4));
    }
}
