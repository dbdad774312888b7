package app.repository;

import app.model.OperationResultData;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a failed post file upload. Loading is cleared first so the UI stops waiting. Then an
 * unsuccessful result with code 133 and the exception message is posted, with "" in place of a
 * null message.
 */
public final class PostCreateFailureListener implements OnFailureListener {
    public final PostCreator this$0;

    public PostCreateFailureListener(PostCreator $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.this$0.loading.setValue(false);
        MutableLiveData<OperationResultData> values$iv = PostCreator.access$getCreateResult$p(this.this$0);
        StringBuilder sb = new StringBuilder();
        sb.append("Bir hata meydana geldi. Hata kodu: 133 ");
        String message = it.getMessage();
        if (message == null) {
            message = "";
        }
        sb.append(message);
        values$iv.setValue(new OperationResultData(false, sb.toString(), null, 4));
    }
}
