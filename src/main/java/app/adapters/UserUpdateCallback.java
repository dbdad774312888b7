package app.adapters;

import app.model.CommentData;
import app.model.UserData;
import app.model.UserDataWithGroupStatus;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a user lookup for one comment row. A null result changes nothing.
 */
public final class UserUpdateCallback extends Lambda<Unit> implements Function1<UserDataWithGroupStatus, Unit> {
    public final CommentAdapter.CommentViewHolder holder;
    public final CommentData comment;

    @Override
    public Unit invoke(UserDataWithGroupStatus user) {
        // The repository reads the user as UserDataWithGroupStatus; the row shows it as UserData.
        UserData it = user == null ? null : new UserData(user.id, user.name, user.avatarUrl, user.score, "", EmptyList.INSTANCE);
        if (it != null) {
            CommentAdapter adapter = this.holder.adapter;
            // Every non-null result is cached under its own id, even when it is not bound below.
            adapter.userCache.put(it.id, it);
            // The row is bound only when the returned id matches the comment's userId and the
            // holder still shows that comment.
            if (Intrinsics.areEqual(it.id, this.comment.userId)) {
                this.comment.userData = it;
                if (this.holder.getAdapterPosition() == adapter.comments.indexOf(this.comment)) this.holder.bindUser(it);
            }
        }
        return Unit.INSTANCE;
    }

    public UserUpdateCallback(CommentAdapter.CommentViewHolder holder, CommentData comment) {
        super(1);
        this.holder = holder;
        this.comment = comment;
    }

  
}
