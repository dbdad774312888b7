/*
 * Holds every view of a report sheet, with one public final field per constructor argument, stored
 * under the same name and never reassigned. The sheet has three ConstraintLayout sections
 * (reportLayout, reportCustomLayout and existingReportLayout), a RecyclerView, an EditText and
 * several TextView buttons. None of the arguments is checked for null.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of report_student_bottom_sheet_fragment, the student's report sheet.
 */
public final class FragmentReportBinding {
    public final ConstraintLayout root;
    public final ImageView backBtn;
    public final TextView btnCancelReport;
    public final TextView btnCancelReported;
    public final TextView btnCancelWriteReport;
    public final TextView btnDeleteReported;
    public final TextView btnGroupAgreement;
    public final TextView btnSendCustomReport;
    /**
     * A TextView; reportEt is the sheet's only EditText.
     */
    public final TextView etCaptionInfo;
    public final ConstraintLayout existingReportLayout;
    public final ConstraintLayout reportCustomLayout;
    public final EditText reportEt;
    public final ConstraintLayout reportLayout;
    public final TextView reportedTv;
    public final RecyclerView rvReport;

    /**
     * After root, the fifteen arguments run in alphabetical order of their names, and seven
     * TextViews sit next to each other from btnCancelReport to etCaptionInfo. A call site that
     * breaks this order still compiles but binds the wrong text or button.
     */
    public FragmentReportBinding(ConstraintLayout root, ImageView backBtn, TextView btnCancelReport, TextView btnCancelReported, TextView btnCancelWriteReport, TextView btnDeleteReported, TextView btnGroupAgreement, TextView btnSendCustomReport, TextView etCaptionInfo, ConstraintLayout existingReportLayout, ConstraintLayout reportCustomLayout, EditText reportEt, ConstraintLayout reportLayout, TextView reportedTv, RecyclerView rvReport) {
        this.root = root;
        this.backBtn = backBtn;
        this.btnCancelReport = btnCancelReport;
        this.btnCancelReported = btnCancelReported;
        this.btnCancelWriteReport = btnCancelWriteReport;
        this.btnDeleteReported = btnDeleteReported;
        this.btnGroupAgreement = btnGroupAgreement;
        this.btnSendCustomReport = btnSendCustomReport;
        this.etCaptionInfo = etCaptionInfo;
        this.existingReportLayout = existingReportLayout;
        this.reportCustomLayout = reportCustomLayout;
        this.reportEt = reportEt;
        this.reportLayout = reportLayout;
        this.reportedTv = reportedTv;
        this.rvReport = rvReport;
    }
}
