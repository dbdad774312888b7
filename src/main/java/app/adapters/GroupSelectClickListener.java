/*
 * Marks the tapped row's group as selected in its GroupSelectAdapter and redraws every row, so
 * only that row shows the check.
 */
package app.adapters;

import android.view.View;

import app.model.SimpleGroupData;

import kotlin.jvm.internal.Intrinsics;

public final class GroupSelectClickListener implements View.OnClickListener {
    public final GroupSelectAdapter.GroupSelectViewHolder viewHolder;


    /**
     * Reads groupData at click time, so the id is that of whatever group the holder shows then.
     * Tapping the selected row again keeps it selected. Throws if the holder was never bound.
     */
    @Override
    public final void onClick(View view) {
        String selectedId;
        GroupSelectAdapter groupSelectAdapter = this.viewHolder.adapter;
        SimpleGroupData simpleGroupData = this.viewHolder.groupData;
        if (simpleGroupData != null) {
            selectedId = simpleGroupData.id;
            Intrinsics.checkNotNullParameter(selectedId, "<set-?>");
            groupSelectAdapter.selectedGroupId = selectedId;
            this.viewHolder.adapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("groupData");
            throw null;
        }
    }

    public GroupSelectClickListener(GroupSelectAdapter.GroupSelectViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
