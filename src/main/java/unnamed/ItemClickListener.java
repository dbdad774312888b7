/*
 * Handles clicks on a comment row. Kind 0 toggles the like state through the view holder's like
 * callback, and kind 1 passes the comment to its reply callback. Any other kind throws
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import app.adapters.CommentAdapter.CommentViewHolder;
import app.model.CommentData;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
	public final int kind;
	public final Object target;
	public final Object item;

	public ItemClickListener(int kind, Object target, Object item) {
		this.kind = kind;
		this.target = target;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		int kind = this.kind;
		if (kind == 0) {
			// Users cannot like their own comments
			if (!Intrinsics.areEqual(((CommentData) this.item).userId, ((CommentViewHolder) this.target).adapter.currentUserId)) {
				// The callback gets the new state, which is the inverse of isLiked: a liked
				// comment sends false to unlike it, and an unliked one sends true.
				CommentData commentData = (CommentData) this.item;
				if (commentData.isLiked) {
					((CommentViewHolder) this.target).likeClickListener.invoke(false, commentData);
				} else {
					((CommentViewHolder) this.target).likeClickListener.invoke(true, commentData);
				}
			}
		} else if (kind == 1) {
			((CommentViewHolder) this.target).replyClickListener.invoke((CommentData) this.item);
		} else {
			throw null;
		}
	}
}
