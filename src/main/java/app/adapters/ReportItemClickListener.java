/*
 * Click handler for a report row. On click it snapshots the adapter's current reports into
 * reportGroups, then passes the clicked item to the adapter's onItemClick.
 */
package app.adapters;

import android.view.View;

import app.model.ReportItem;

import java.util.ArrayList;

public final class ReportItemClickListener implements View.OnClickListener {
    public final ReportAdapter.ReportViewHolder holder;
    public final ReportItem item;

    public ReportItemClickListener(ReportAdapter.ReportViewHolder reportViewHolder, ReportItem reportItem) {
        this.holder = reportViewHolder;
        this.item = reportItem;
    }

    @Override
    public final void onClick(View view) {
        // new ArrayList copies reports, so later changes to reports don't alter the stored
        // snapshot.
        ReportAdapter reportAdapter = this.holder.adapter;
        // Appends the current reports to groups before the callback runs, so onItemClick sees the
        // appended entry. Each click appends again.
        reportAdapter.reportGroups.add(new ArrayList<>(reportAdapter.reports));
        this.holder.adapter.onItemClick.invoke(this.item);
    }
}
