package app.adapters;

import app.model.UserData;

/**
 * Fetch result for a row in LikeAdapter. The user is cached by id and bound only if the row still
 * shows that user.
 */
public final class MemberFetchCallback extends v.o.c.h implements v.o.b.l<UserData, v.j> {
    public final LikeAdapter.LikeViewHolder viewHolder;

    public MemberFetchCallback(LikeAdapter.LikeViewHolder likeViewHolder) {
        super(1);
        this.viewHolder = likeViewHolder;
    }


    @Override
    public Object e(Object obj) {

        UserData userData = (UserData) obj;
        // A null result leaves both the cache and the row untouched.
        if (userData != null) {
            this.viewHolder.adapter.userCache.put(userData.id, userData);
            // Skips binding when the holder has been recycled to another user.
            if (v.o.c.g_2.a(userData.id, this.viewHolder.userId)) {
                this.viewHolder.bindUser(userData);
            }
        }
        return v.j.a;
    }
}
