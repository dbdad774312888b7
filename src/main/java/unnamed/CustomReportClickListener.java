/*
 * Serves two buttons with one class: kind picks the action, and target is cast to the type that
 * kind expects on every click. A caller must therefore pass the kind and its matching target
 * together, or the click fails with ClassCastException.
 */
package unnamed;

import android.view.View;

import app.databinding.FragmentReportBinding;
import app.report.ui.ReportFragment;

/**
 * The written-reason form of the report sheet. kind 0 sends the written reason (target: the
 * ReportFragment); kind 1 closes the form and shows the reason list again (target: its binding).
 */
public final class CustomReportClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CustomReportClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            ReportFragment fragment = (ReportFragment) this.target;
            // The text is trimmed, so a reason of only spaces counts as empty and nothing is sent.
            String reason = fragment.binding.reportEt.getText().toString().trim();
            if (!reason.isEmpty()) {
                fragment.sendReport(reason);
            }
        } else {
            // Every kind other than 0 takes this branch.
            FragmentReportBinding binding = (FragmentReportBinding) this.target;
            binding.reportCustomLayout.setVisibility(View.GONE);
            binding.reportLayout.setVisibility(View.VISIBLE);
        }
    }
}
