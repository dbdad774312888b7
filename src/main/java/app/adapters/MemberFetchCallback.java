/*
 * Receives a fetched user for a LikeAdapter row, turns it into UserData and caches it in that
 * adapter's userCache by id. It redraws the row only while the holder's userId still equals that
 * id.
 */
package app.adapters;

import app.model.UserData;
import app.model.UserDataWithGroupStatus;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MemberFetchCallback extends Lambda<Unit> implements Function1<UserDataWithGroupStatus, Unit> {
    public final LikeAdapter.LikeViewHolder viewHolder;

    public MemberFetchCallback(LikeAdapter.LikeViewHolder likeViewHolder) {
        super(1);
        this.viewHolder = likeViewHolder;
    }


    @Override
    public Unit invoke(UserDataWithGroupStatus obj) {
        // The repository reads the user as UserDataWithGroupStatus; the row shows it as UserData.
        UserData userData = obj == null ? null : new UserData(obj.id, obj.name, obj.avatarUrl, obj.score, "", EmptyList.INSTANCE);
        // A null answer does nothing and leaves the row as it was. A matching answer for a holder
        // that has since moved to another user is cached but not drawn.
        if (userData != null) {
            this.viewHolder.adapter.userCache.put(userData.id, userData);
            if (Intrinsics.areEqual(userData.id, this.viewHolder.userId)) {
                this.viewHolder.bindUser(userData);
            }
        }
        return Unit.INSTANCE;
    }
}
