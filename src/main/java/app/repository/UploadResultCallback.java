package app.repository;

import app.model.NewPostData;
import app.model.OperationResultData;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the result of the video upload. A null error means success.
 */
public final class UploadResultCallback extends Lambda<Unit> implements Function3<String, String, String, Unit> {
    public final PostCreator this$0;

    public UploadResultCallback(PostCreator $receiver) {
        super(3);
        this.this$0 = $receiver;
    }

    @Override
    public Unit invoke(String videoId, String vimeoToken, String error) {
        // On success, videoId and vimeoToken must be non-null or checkNotNull throws. Once videoId
        // is set, the next uploadPost pass moves on to the files. An empty id would send that pass
        // back to the video upload.
        if (error == null) {
            NewPostData access$getNewPostData$p = PostCreator.access$getNewPostData$p(this.this$0);
            Intrinsics.checkNotNull(videoId);
            access$getNewPostData$p.setVideoId(videoId);
            NewPostData access$getNewPostData$p2 = PostCreator.access$getNewPostData$p(this.this$0);
            Intrinsics.checkNotNull(vimeoToken);
            access$getNewPostData$p2.setVimeoToken(vimeoToken);
            this.this$0.uploadPost();
            return Unit.INSTANCE;
        }
        // On error, loading is cleared and the error text is posted as is.
        this.this$0.loading.setValue(false);
        PostCreator.access$getCreateResult$p(this.this$0).setValue(new OperationResultData(false, error, null, 4));
        return Unit.INSTANCE;
    }
}
