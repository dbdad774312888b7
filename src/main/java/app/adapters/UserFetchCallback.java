/*
 * Receives a fetched user for a GroupMemberAdapter row and caches it under the id it was requested
 * for. It redraws the row only when the holder still shows that user.
 */
package app.adapters;

import app.model.UserDataWithGroupStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserFetchCallback extends Lambda<Unit> implements Function1<UserDataWithGroupStatus, Unit> {
    public final UserDataWithGroupStatus userData;
    public final GroupMemberAdapter.MemberViewHolder viewHolder;

    public UserFetchCallback(GroupMemberAdapter.MemberViewHolder viewHolder, UserDataWithGroupStatus userData) {
        super(1);
        this.viewHolder = viewHolder;
        this.userData = userData;
    }


    /**
     * The cache key is the requested id, not the fetched one. Before binding, the holder's status
     * is copied onto the fetched object. That object is also the cached entry, so the cache then
     * carries the same status.
     */
    @Override
    public Unit invoke(UserDataWithGroupStatus fetchedUser) {
        if (fetchedUser != null) {
            this.viewHolder.adapter.userCache.put(this.userData.id, fetchedUser);

            String fetchedId = fetchedUser.id;

            String userId = this.viewHolder.userId;
            if (userId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userData");
                throw null;
            } else if (Intrinsics.areEqual(fetchedId, userId)) {
                GroupMemberAdapter.MemberViewHolder memberViewHolder = this.viewHolder;
                fetchedUser.status = memberViewHolder.status;
                memberViewHolder.bind(fetchedUser);
            }
        }
        return Unit.INSTANCE;
    }
}
