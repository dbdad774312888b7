/*
 * Receives the group detail requested for a GroupSelectAdapter row, stores it in that adapter's
 * groupsByKey, and redraws the row only if the holder still shows the same group id.
 */
package app.adapters;

import app.model.SimpleGroupData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupFetchCallback extends Lambda<Unit> implements Function1<SimpleGroupData, Unit> {
    public final GroupSelectAdapter.GroupSelectViewHolder viewHolder;

    public GroupFetchCallback(GroupSelectAdapter.GroupSelectViewHolder groupSelectViewHolder) {
        super(1);
        this.viewHolder = groupSelectViewHolder;
    }


    /**
     * A null answer changes nothing, so the row stays cleared. If the holder was rebound in the
     * meantime, say from group a to group b, an answer for a is cached but not drawn.
     */
    @Override
    public Unit invoke(SimpleGroupData simpleGroupData) {
        if (simpleGroupData != null) {
            this.viewHolder.adapter.groupsByKey.put(simpleGroupData.id, simpleGroupData);

            String fetchedId = simpleGroupData.id;

            SimpleGroupData currentGroup = this.viewHolder.groupData;
            if (currentGroup == null) {
                Intrinsics.throwUninitializedPropertyAccessException("groupData");
                throw null;
            } else if (Intrinsics.areEqual(fetchedId, currentGroup.id)) {
                this.viewHolder.bindGroup(simpleGroupData);
            }
        }
        return Unit.INSTANCE;
    }
}
