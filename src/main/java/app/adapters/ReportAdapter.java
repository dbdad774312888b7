/*
 * Lists report titles in a RecyclerView, one row per entry in reports. Each row's root view gets a
 * ReportItemClickListener built with its holder and item. replaceReports swaps the whole list and
 * refreshes all rows. reportGroups is separate from the displayed rows, and in this class only
 * hasGroups reads it.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StudentReportItemLayoutBinding;
import app.model.ReportItem;

import com.yapsapp.aos.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReportAdapter extends RecyclerView.Adapter {

    /**
     * Kept by the adapter; no method shown here calls it.
     */
    public final Function1<ReportItem, Unit> onItemClick;
    /**
     * Not shown in any row; hasGroups only checks whether it is empty.
     */
    public List<List<ReportItem>> reportGroups;
    /**
     * Row count and row contents both come from this list.
     */
    public List<ReportItem> reports;

    public ReportAdapter(Function1<? super ReportItem, Unit> onItemClick) {
        this.onItemClick = (Function1<ReportItem, Unit>) onItemClick;
        this.reportGroups = new ArrayList<>();
        this.reports = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.reports.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_report_item_layout, parent, false);
        TextView textView = inflate.findViewById(R.id.tv_title);
        if (textView != null) {
            // The root must be a ConstraintLayout or this cast throws.
            StudentReportItemLayoutBinding studentReportItemLayoutBinding = new StudentReportItemLayoutBinding((ConstraintLayout) inflate, textView);
            return new ReportViewHolder(studentReportItemLayoutBinding);
        }
        // Reached only when tv_title is absent from the inflated layout.
        String resourceName = inflate.getResources().getResourceName(R.id.tv_title);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReportViewHolder reportViewHolder = (ReportViewHolder) viewHolder;
        ReportItem reportItem = this.reports.get(position);
        TextView textView = reportViewHolder.binding.titleText;
        textView.setText(reportItem.title);
        // A new listener is set on each bind, so a reused row reports the item it now shows.
        reportViewHolder.binding.rootLayout.setOnClickListener(new ReportItemClickListener(reportViewHolder, reportItem));
    }

    /**
     * Copies newItems into the adapter's own list; passing the reports list itself would leave it
     * empty, because it is cleared before the copy.
     */
    public final void replaceReports(List<ReportItem> newItems) {
        this.reports.clear();
        this.reports.addAll(newItems);
        // Refreshes every row, since no finer change is reported.
        notifyDataSetChanged();
    }

    public final boolean hasGroups() {
        return !this.reportGroups.isEmpty();
    }

    public final class ReportViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reference to the adapter that created this holder.
         */
        public final ReportAdapter adapter = ReportAdapter.this;
        public final StudentReportItemLayoutBinding binding;

        public ReportViewHolder(StudentReportItemLayoutBinding itemBinding) {
            super(itemBinding.rootLayout);
            this.binding = itemBinding;
        }
    }
}
