package app.adapters;

import app.model.UserData;

/**
 * Caches every fetched user but binds only if the holder still shows that user id, since the
 * holder may have been rebound while the fetch ran.
 */
public final class ReportCallback extends v.o.c.h implements v.o.b.l<UserData, v.j> {
    public final UserCompleteAdapter.UserCompleteViewHolder holder;

    public ReportCallback(UserCompleteAdapter.UserCompleteViewHolder userCompleteViewHolder) {
        super(1);
        this.holder = userCompleteViewHolder;
    }

    @Override
    public v.j e(UserData userData) {
        // A null result is ignored and nothing is cached.
        if (userData != null) {
            UserCompleteAdapter.UserCompleteViewHolder userCompleteViewHolder = this.holder;
            userCompleteViewHolder.adapter.userCache.put(userData.id, userData);
            if (v.o.c.g_2.a(userData.id, this.holder.userId)) {
                this.holder.bindUser(userData);
            }
        }
        return v.j.a;
    }
}
