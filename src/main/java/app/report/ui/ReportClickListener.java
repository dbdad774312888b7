/*
 * Handles two kinds of click on the report sheet, picked by an action code: 0 closes the sheet and
 * 1 goes back one level in the nested report options. To go back, it uses the adapter's
 * reportGroups list of earlier option lists as a stack.
 */
package app.report.ui;

import android.view.View;
import android.widget.ImageView;

import app.adapters.ReportAdapter;
import app.databinding.FragmentReportBinding;
import app.model.ReportItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.NoSuchElementException;

public final class ReportClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    // action 0 dismisses the sheet, action 1 steps back to the previous report list
    @Override
    public final void onClick(View view) {
        if (action != 0) {
            if (action != 1) {
                throw null;
            }
            // Going back needs a non-null adapter with stored groups; otherwise the list is left
            // as it is and only the back button is updated.
            ReportAdapter currentAdapter = ((ReportFragment) target).adapter;
            if (currentAdapter != null && currentAdapter.hasGroups()) {
                ReportAdapter reportAdapter = ((ReportFragment) target).adapter;
                if (reportAdapter != null && reportAdapter.hasGroups()) {
                    // The last stored list is shown again and then removed from the end, so each
                    // click undoes one drill-down.
                    reportAdapter.replaceReports(CollectionsKt.last(reportAdapter.reportGroups));
                    List<List<ReportItem>> list = reportAdapter.reportGroups;
                    Intrinsics.checkNotNullParameter(list, "$this$removeLast");
                    if (!list.isEmpty()) {
                        list.remove(CollectionsKt.getLastIndex(list));
                    } else {
                        throw new NoSuchElementException("List is empty.");
                    }
                }
            }
            // After the pop, the back button follows what is left: it stays visible while earlier
            // lists remain and is hidden at the top level.
            ReportFragment reportFragment = (ReportFragment) target;
            ReportAdapter groupsAdapter = reportFragment.adapter;
            if (groupsAdapter != null && groupsAdapter.hasGroups()) {
                FragmentReportBinding fragmentReportBinding = reportFragment.binding;
                Intrinsics.checkNotNull(fragmentReportBinding);
                ImageView backBtn = fragmentReportBinding.backBtn;
                Intrinsics.checkNotNullExpressionValue(backBtn, "binding.backBtn");
                backBtn.setVisibility(View.VISIBLE);
                return;
            }
            FragmentReportBinding fragmentReportBinding = reportFragment.binding;
            Intrinsics.checkNotNull(fragmentReportBinding);
            ImageView backBtn = fragmentReportBinding.backBtn;
            Intrinsics.checkNotNullExpressionValue(backBtn, "binding.backBtn");
            backBtn.setVisibility(View.GONE);
            return;
        }
        ((ReportFragment) target).dismissSheet();
    }

    /**
     * target is cast to ReportFragment for both actions, so any other object fails when clicked.
     */
    public ReportClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
