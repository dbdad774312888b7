/*
 * Marks one report as deleted when its button is clicked, then closes the report sheet. The click
 * reads the fragment's view model, takes its report repository's reports node and sets an
 * isDeleted child under the stored report id.
 */
package app.report.ui;

import android.view.View;

import app.repository.NoOpFailureListener;
import app.repository.NoOpSuccessListener;
import app.repository.PostRepository;

import com.google.firebase.database.DatabaseReference;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class DeleteReportClickListener implements View.OnClickListener {
    public final ReportFragment fragment;
    public final String reportId;

    @Override
    public final void onClick(View view) {
        ReportFragment reportFragment = this.fragment;
        ReportViewModel viewModel = reportFragment.getViewModel();
        String reportId = this.reportId;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(reportId, "reportId");
        PostRepository postRepository = viewModel.reportRepository;
        Objects.requireNonNull(postRepository);
        Intrinsics.checkNotNullParameter(reportId, "reportId");
        DatabaseReference databaseReference = postRepository.reportsRef;
        DatabaseReference reportRef = databaseReference.child(reportId);
        Intrinsics.checkNotNullExpressionValue(reportRef, "reportReference.child(reportId)");
        // The report node is kept and only flagged, so the write is a single boolean child; its
        // outcome goes to the shared listener instances.
        reportRef.child("isDeleted").setValue(Boolean.TRUE).addOnSuccessListener(NoOpSuccessListener.INSTANCE).addOnFailureListener(NoOpFailureListener.INSTANCE);
        // The sheet closes right after the write is started, without waiting for it to finish.
        this.fragment.dismissSheet();
    }

    public DeleteReportClickListener(ReportFragment fragment, String reason, String reportId) {
        this.fragment = fragment;
        this.reportId = reportId;
    }
}
