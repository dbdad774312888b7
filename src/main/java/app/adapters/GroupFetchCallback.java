package app.adapters;

import app.model.SimpleGroupData;

/**
 * Fetch result for one selectable group row. It is cached by id and bound only if the row still
 * shows that group.
 */
public final class GroupFetchCallback extends v.o.c.h implements v.o.b.l<SimpleGroupData, v.j> {
    public final GroupSelectAdapter.GroupSelectViewHolder viewHolder;

    public GroupFetchCallback(GroupSelectAdapter.GroupSelectViewHolder groupSelectViewHolder) {
        super(1);
        this.viewHolder = groupSelectViewHolder;
    }


    @Override
    public Object e(Object obj) {

        SimpleGroupData simpleGroupData = (SimpleGroupData) obj;
        if (simpleGroupData != null) {
            // Cached even when the row has moved on, so the next bind of this group uses the
            // cache.
            this.viewHolder.adapter.groupsByKey.put(simpleGroupData.id, simpleGroupData);

            String fetchedId = simpleGroupData.id;

            SimpleGroupData currentGroup = this.viewHolder.groupData;
            if (currentGroup == null) {
                v.o.c.g_2.k("groupData");
                throw null;
            } else if (v.o.c.g_2.a(fetchedId, currentGroup.id)) {
                this.viewHolder.bindGroup(simpleGroupData);
            }
        }
        return v.j.a;
    }
}
