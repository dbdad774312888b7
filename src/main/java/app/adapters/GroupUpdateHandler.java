/*
 * Result handler for a group fetch started from a group row. It receives the loaded group, records
 * it in the holder's adapter under its id, and redraws the row only when the holder's current
 * group has the same id.
 */
package app.adapters;

import app.adapters.GroupAdapter.GroupViewHolder;
import app.model.SimpleGroupData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a loaded group by storing it in the adapter's map and rebinding the holder when it still
 * shows that group.
 */
public final class GroupUpdateHandler extends Lambda<Unit> implements Function1<SimpleGroupData, Unit> {
    public final GroupViewHolder holder;

    public GroupUpdateHandler(GroupViewHolder holder, SimpleGroupData group) {
        // super(1) gives the Kotlin lambda base an arity of one, matching the single argument of
        // invoke.
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(SimpleGroupData response) {
        if (response != null) {
            // The map is updated even when the holder has moved on, so a later bind can find the
            // group. A null response changes nothing.
            holder.adapter.groupsByKey.put(response.id, response);
            // Only rebind when the holder still shows the same group
            if (Intrinsics.areEqual(response.id, GroupViewHolder.getGroupData(holder).id)) {
                // The row is drawn from the fresh response, not from the older group the holder
                // had.
                holder.bindGroup(response);
            }
        }
        return Unit.INSTANCE;
    }
}
