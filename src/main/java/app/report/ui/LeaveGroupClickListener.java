/*
 * Removes the current user from the view model's group when the leave-group dialog's exit action
 * is clicked, then closes the report sheet.
 */
package app.report.ui;

import android.view.View;

public final class LeaveGroupClickListener implements View.OnClickListener {
    public final ReportFragment fragment;

    @Override
    public final void onClick(View view) {
        ReportFragment reportFragment = this.fragment;
        ReportViewModel viewModel = reportFragment.getViewModel();
        viewModel.userRepository.removeUserFromGroup(viewModel.userId, viewModel.groupId, "");
        this.fragment.dismissSheet();
    }

    public LeaveGroupClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
