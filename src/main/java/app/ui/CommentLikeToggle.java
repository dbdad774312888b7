/*
 * Writes or deletes the current user's like on a comment in the Firebase Realtime Database. The
 * fragment supplies the user ID and the view model, which holds the post ID and the repository's
 * comments reference. invoke builds the path to that user's likedUsers entry for the comment, then
 * sets or removes it depending on the liked flag.
 */
package app.ui;

import app.model.CommentData;
import app.viewmodel.PostCommentsViewModel;
import app.repository.PostRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.firebase.database.DatabaseReference;

public final class CommentLikeToggle extends Lambda<Unit> implements Function2<Boolean, CommentData, Unit> {
    public final CommentBottomSheetFragment fragment;

    public CommentLikeToggle(CommentBottomSheetFragment commentBottomSheetFragment) {
        // Arity 2 is given to Lambda to match the two parameters of invoke.
        super(2);
        this.fragment = commentBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Boolean liked, CommentData comment) {
        // Unboxing throws NullPointerException if liked is null.
        boolean isLiked = liked;
        Intrinsics.checkNotNullParameter(comment, "cd");
        PostCommentsViewModel viewModel = this.fragment.getViewModel();
        String userId = this.fragment.getUserId();
        PostRepository repository = viewModel.commentRepository;
        String postId = viewModel.postId;
        // replies are stored under their parent comment's "answers" node
        boolean isReply = comment.parentCommentId.length() > 0;
        DatabaseReference postRef = repository.commentsRef.child(postId);
        // Under commentsRef, top-level comment c1 of post p gives p/c1/likedUsers/uid. Reply c2 under
        // c1 gives p/c1/answers/c2/likedUsers/uid. An empty parentId means top-level.
        DatabaseReference likeRef = (isReply ? postRef.child(comment.parentCommentId).child("answers") : postRef)
                .child(comment.id).child("likedUsers").child(userId);
        // A like stores the user's own ID as the value under their key, and an unlike deletes the
        // key. Neither returned Task is awaited, so invoke returns before the write completes.
        if (isLiked) {
            likeRef.setValue(userId);
        } else {
            likeRef.removeValue();
        }
        return Unit.INSTANCE;
    }
}
