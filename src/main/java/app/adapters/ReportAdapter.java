package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TitleBinding;
import app.model.ReportItem;

import com.yapsapp.aos.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Row count and binding use reports only; reportGroups is read only by hasReportGroups.
 */
public final class ReportAdapter extends RecyclerView.e {

    public final v.o.b.l<ReportItem, v.j> onItemClick;
    public List<List<ReportItem>> reportGroups;
    public List<ReportItem> reports;

    public ReportAdapter(v.o.b.l<? super ReportItem, v.j> onItemClick) {
        this.onItemClick = (v.o.b.l<ReportItem, v.j>) onItemClick;
        this.reportGroups = new ArrayList<>();
        this.reports = new ArrayList<>();
    }

    @Override
    public int c() {
        return this.reports.size();
    }

    @Override
    public RecyclerView.b0_2 g(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_report_item_layout, parent, false);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
        if (textView != null) {
            TitleBinding titleBinding = new TitleBinding((ConstraintLayout) inflate, textView);
            return new ReportViewHolder(titleBinding);
        }
        String resourceName = inflate.getResources().getResourceName(R.id.tv_title);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void f(RecyclerView.b0_2 viewHolder, int position) {
        ReportViewHolder reportViewHolder = (ReportViewHolder) viewHolder;
        ReportItem reportItem = this.reports.get(position);
        TextView textView = reportViewHolder.binding.titleText;
        textView.setText(reportItem.title);
        // The listener is replaced on every bind so a reused row reports its current item.
        reportViewHolder.binding.rootLayout.setOnClickListener(new ItemClickListener(reportViewHolder, reportItem));
    }

    /**
     * Clears before copying, so passing this.reports itself leaves the list empty, and a null
     * argument throws after the old items are already gone.
     */
    public final void replaceReports(List<ReportItem> newItems) {
        this.reports.clear();
        this.reports.addAll(newItems);
        this.a_4.b();
    }

    public final boolean hasReportGroups() {
        return !this.reportGroups.isEmpty();
    }

    public final class ReportViewHolder extends RecyclerView.b0_2 {
        public final TitleBinding binding;

        public ReportViewHolder(TitleBinding itemBinding) {
            super(itemBinding.rootLayout);
            this.binding = itemBinding;
        }
    }
}
