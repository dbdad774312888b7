/*
 * Kotlin three-argument callback that receives the Vimeo upload outcome for a PostCreator. When
 * error is null, it stores videoId and vimeoToken on the draft and calls uploadPost again, which
 * then moves past the video stage. Otherwise it clears loading and posts a failed result that
 * carries the error text.
 */
package app.repository;

import app.model.NewPostData;
import app.model.OperationResultData;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadResultCallback extends Lambda<Unit> implements Function3<String, String, String, Unit> {
    public final PostCreator creator;

    public UploadResultCallback(PostCreator creator) {
        super(3);
        this.creator = creator;
    }

    @Override
    public Unit invoke(String videoId, String vimeoToken, String error) {
        if (error == null) {
            NewPostData postForVideoId = PostCreator.requireNewPostData(this.creator);
            // On success both values must be non-null; a null throws here before the draft is
            // changed.
            Intrinsics.checkNotNull(videoId);
            postForVideoId.setVideoId(videoId);
            NewPostData postForToken = PostCreator.requireNewPostData(this.creator);
            Intrinsics.checkNotNull(vimeoToken);
            postForToken.setVimeoToken(vimeoToken);
            this.creator.uploadPost();
            return Unit.INSTANCE;
        }
        this.creator.loading.setValue(false);
        PostCreator.requireCreateResult(this.creator).setValue(new OperationResultData(false, error, null, 4));
        return Unit.INSTANCE;
    }
}
