/*
 * Keeps the report sheet's views: a title and a description, the two ConstraintLayouts
 * existingReportLayout and noReportLayout, and the text buttons for cancel, delete content, delete
 * content with report, dismiss report and group agreement. Each is set once in the constructor.
 */
package app.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of report_teacher_bottom_sheet_fragment, the teacher's report sheet.
 */
public final class ReportTeacherBinding {
    public final ConstraintLayout root;
    public final TextView cancelButton;
    public final TextView deleteContentButton;
    public final TextView deleteContentReportButton;
    public final TextView dismissReportButton;
    public final TextView groupAgreementButton;
    public final ConstraintLayout existingReportLayout;
    public final ConstraintLayout noReportLayout;
    public final TextView titleCaptionTv;
    public final TextView tvReportDesc;

    /**
     * Seven of the nine arguments after root are TextViews, stored by position. Swapping, for
     * example, deleteContentButton and dismissReportButton at a call site compiles, yet binds each
     * field to the other's view, so a click listener set on one lands on the other.
     */
    public ReportTeacherBinding(ConstraintLayout root, TextView cancelButton, TextView deleteContentButton, TextView deleteContentReportButton, TextView dismissReportButton, TextView groupAgreementButton, ConstraintLayout existingReportLayout, ConstraintLayout noReportLayout, TextView titleCaptionTv, TextView tvReportDesc) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.deleteContentButton = deleteContentButton;
        this.deleteContentReportButton = deleteContentReportButton;
        this.dismissReportButton = dismissReportButton;
        this.groupAgreementButton = groupAgreementButton;
        this.existingReportLayout = existingReportLayout;
        this.noReportLayout = noReportLayout;
        this.titleCaptionTv = titleCaptionTv;
        this.tvReportDesc = tvReportDesc;
    }
}
