/*
 * Turns a fetched UserDataWithGroupStatus into the UserData that a user-completion row displays,
 * then records and shows it through the holder's adapter and bindUser. The holder is the only
 * state kept; its userId is read when the result arrives, not when the request started.
 */
package app.adapters;

import app.model.UserData;
import app.model.UserDataWithGroupStatus;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Caches every fetched user but binds only if the holder still shows that user id, since the
 * holder may have been rebound while the fetch ran.
 */
public final class UserCompleteFetchCallback extends Lambda<Unit> implements Function1<UserDataWithGroupStatus, Unit> {
    public final UserCompleteAdapter.UserCompleteViewHolder holder;

    public UserCompleteFetchCallback(UserCompleteAdapter.UserCompleteViewHolder userCompleteViewHolder) {
        super(1);
        this.holder = userCompleteViewHolder;
    }

    @Override
    public Unit invoke(UserDataWithGroupStatus obj) {
        // The repository reads the user as UserDataWithGroupStatus; the row shows it as UserData.
        UserData userData = obj == null ? null : new UserData(obj.id, obj.name, obj.avatarUrl, obj.score, "", EmptyList.INSTANCE);
        // A null result is ignored and nothing is cached.
        if (userData != null) {
            UserCompleteAdapter.UserCompleteViewHolder userCompleteViewHolder = this.holder;
            // The new UserData gets an empty string and an empty list for the two fields the fetch
            // doesn't supply. put replaces any earlier entry with the same id, so the newest
            // result wins.
            userCompleteViewHolder.adapter.userCache.put(userData.id, userData);
            if (Intrinsics.areEqual(userData.id, this.holder.userId)) {
                this.holder.bindUser(userData);
            }
        }
        return Unit.INSTANCE;
    }
}
