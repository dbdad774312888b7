/*
 * Success branch of the final post save. It writes the creator's postId onto its NewPostData,
 * fires a success event into the create result, and then turns loading off.
 */
package app.repository;

import app.model.NewPostData;
import app.ui.util.TextHelpers;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Copies postId into the creator's NewPostData before signalling, so observers of the create
 * result can read it. The loading flag is cleared last.
 */
public final class PostSaveListener<TResult> implements OnSuccessListener<Void> {

   public final PostCreator parent;

   public PostSaveListener(PostCreator parent) {
      this.parent = parent;
   }

   @Override
   public void onSuccess(Void aVoid) {
      NewPostData newPostData = PostCreator.requireNewPostData(this.parent);
      String postId = parent.postId;

      // A null postId throws here, before any event is sent, and loading is left on.
      Intrinsics.checkNotNullParameter(postId, "<set-?>");
      newPostData.postId = postId;
      TextHelpers.dispatchEvent(true, null, null, 6, PostCreator.requireCreateResult(this.parent));
      this.parent.loading.setValue(false);
   }
}
