/*
 * Reports a failed task on the post repository's quest answer result LiveData as an unsuccessful
 * OperationResultData. Its message is a fixed prefix followed by the exception's localized
 * message.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;
import app.model.OperationResultData;
import app.ui.util.TextHelpers;
import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorStatusListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        MutableLiveData resultLiveData = PostRepository.getQuestAnswerResult(this.repository);
        boolean success = false;
        StringBuilder messageBuilder = TextHelpers.newBuilderFrom("Bir hata meydana geldi. Hata kodu 911 ");
        String localizedMessage = it.getLocalizedMessage();
        // A missing message becomes empty, so the text ends with the prefix alone instead of
        // "null".
        if (localizedMessage == null) {
            localizedMessage = "";
        }

        String message = messageBuilder.append(localizedMessage).toString();
        resultLiveData.setValue(new OperationResultData(success, message, null, 4));
    }

    public ErrorStatusListener(PostRepository repository) {
        this.repository = repository;
    }

    public final PostRepository repository;
}
