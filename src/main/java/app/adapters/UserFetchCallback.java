package app.adapters;

import app.model.UserDataWithGroupStatus;

/**
 * Receives a fetched member for one row. It caches the member and rebinds the row only if the
 * holder still shows that user.
 */
public final class UserFetchCallback extends v.o.c.h implements v.o.b.l<UserDataWithGroupStatus, v.j> {
    public final UserDataWithGroupStatus userData;
    public final GroupMemberAdapter.MemberViewHolder viewHolder;

    public UserFetchCallback(GroupMemberAdapter.MemberViewHolder viewHolder, UserDataWithGroupStatus userData) {
        super(1);
        this.viewHolder = viewHolder;
        this.userData = userData;
    }


    @Override
    public Object e(Object obj) {

        UserDataWithGroupStatus fetchedUser = (UserDataWithGroupStatus) obj;
        // A null result is ignored: nothing is cached and the row stays as it is.
        if (fetchedUser != null) {
            // Cached under the id that was requested, not the id of the returned user.
            this.viewHolder.adapter.usersById.put(this.userData.id, fetchedUser);

            String fetchedId = fetchedUser.id;

            String userId = this.viewHolder.userId;
            if (userId == null) {
                v.o.c.g_2.k("userData");
                throw null;
            } else if (v.o.c.g_2.a(fetchedId, userId)) {
                GroupMemberAdapter.MemberViewHolder memberViewHolder = this.viewHolder;
                // The fetched user takes the status the holder already has before it is shown.
                fetchedUser.status = memberViewHolder.status;
                memberViewHolder.bindUser(fetchedUser);
            }
        }
        return v.j.a;
    }
}
