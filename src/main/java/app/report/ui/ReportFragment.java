/*
 * Shows a bottom sheet for reporting a post: either a nested list of report reasons or, when the
 * observed report data is present, that report with a button to delete it. onCreateView binds the
 * views and fills the adapter with the option tree. onViewCreated starts a database query on
 * reports with this post's id and observes the view model's report data, switching layouts on each
 * update. Option clicks drill into sub-lists, open a leave-group dialog, open a free-text form or
 * send a report through sendReport. The query listener is kept in a field so onDestroyView can
 * detach it.
 */
package app.report.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.drabetec.tiktak.model.PostReport;
import com.yapsapp.aos.R;

import app.adapters.ReportAdapter;
import app.alert.AlertAction;
import app.alert.AppAlertDialog;
import app.databinding.FragmentReportBinding;
import app.group.base.BaseBottomSheet;
import app.model.ReportData;
import app.model.ReportItem;
import app.repository.PostRepository;
import app.repository.ReportSendFailureListener;
import app.repository.ReportSendSuccessListener;
import app.repository.ReportValueListener;
import app.util.ViewUtilsKt;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.CustomReportClickListener;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class ReportFragment extends BaseBottomSheet {
    /**
     * Set once onCreateView has found every view; it is read through checkNotNull everywhere, so
     * code that runs before that throws.
     */
    public FragmentReportBinding binding;
    /**
     * Holds the current option list and the stack of earlier lists that the back button pops.
     */
    public ReportAdapter adapter;
    /**
     * Returned by addValueEventListener in onViewCreated and kept so onDestroyView can remove the
     * same listener.
     */
    public ValueEventListener reportsListener;

    public static final int ZERO_INDEX = 0;
    /**
     * The view model is created on first use and kept in this fragment's own ViewModelStore, so it
     * lives as long as the fragment rather than the activity. With no factory given, the
     * fragment's default factory is used, and that factory supplies the SavedStateHandle that
     * ReportViewModel's constructor needs.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReportViewModel.class), new Function0<ViewModelStore>() {
        @Override
        public final ViewModelStore invoke() {
            ViewModelStore store = ((ViewModelStoreOwner) ReportFragment.this).getViewModelStore();
            Intrinsics.checkExpressionValueIsNotNull(store, "ownerProducer().viewModelStore");
            return store;
        }
    }, (Function0) null);

    /**
     * Closes the sheet; shared by the cancel buttons of both layouts.
     */
    public final View.OnClickListener cancelClickListener = new ReportClickListener(0, this);

    /**
     * Pops one level of nested options; attached to the back button in onCreateView.
     */
    public final View.OnClickListener backClickListener = new ReportClickListener(1, this);

    /**
     * Every caller goes through the lazy delegate, so the first call creates the view model and
     * later calls return the same one.
     */
    public final ReportViewModel getViewModel() {
        return (ReportViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Writes a new report for this post with the given reason, then closes the sheet. The
     * repository's reports node, the post id and the user id all come from the view model.
     */
    public final void sendReport(String reason) {
        ReportViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        // reason is checked before anything is written, so a null reason stops the send with no
        // database write.
        Intrinsics.checkNotNullParameter(reason, "reason");
        PostRepository postRepository = viewModel.reportRepository;
        String postId = viewModel.postId;
        String userId = viewModel.userId;
        Objects.requireNonNull(postRepository);
        Intrinsics.checkNotNullParameter(postId, "postId");
        Intrinsics.checkNotNullParameter(reason, "reportReason");
        Intrinsics.checkNotNullParameter(userId, "userId");
        DatabaseReference databaseReference = postRepository.reportsRef;
        // push() creates a child with a generated unique key under the reports node, so each call
        // adds a report instead of overwriting one; only the key is used here.
        DatabaseReference newReportRef = databaseReference.push();
        Intrinsics.checkNotNullExpressionValue(newReportRef, "query.push()");
        String reportKey = newReportRef.getKey();
        // PostReport only produces the four values copied into the map below; the object itself is
        // not written.
        PostReport postReport = new PostReport((String) null, reason, userId, postId, 1);
        Pair[] pairArr = new Pair[4];
        String createdAt = postReport.createdAt;
        // The map's keys are the field names stored in the database; reportedPostId must match the
        // child that the query in onViewCreated orders by.
        pairArr[0] = new Pair("createdAt", createdAt);
        String reportReason = postReport.reason;
        pairArr[1] = new Pair("reason", reportReason);
        String reportedUserId = postReport.reportedUserId;
        pairArr[2] = new Pair("reportedUserId", reportedUserId);
        String reportedPostId = postReport.reportedPostId;
        pairArr[3] = new Pair("reportedPostId", reportedPostId);
        // Because the map carries reportedPostId, the query started in onViewCreated matches the
        // new node and its listener fires with the change.
        Map reportValues = MapsKt.mapOf(pairArr);
        Intrinsics.checkNotNull(reportKey);
        // The map is written at the pushed key; success and failure go to listeners that are given
        // the repository.
        databaseReference.child(reportKey).setValue(reportValues).addOnSuccessListener(new ReportSendSuccessListener(postRepository)).addOnFailureListener(new ReportSendFailureListener(postRepository));
        // The sheet closes as soon as the write is started, not when it completes.
        dismissSheet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.report_student_bottom_sheet_fragment, container, false);
        // missingId is moved to each view's id before that view is looked up, so when a lookup
        // returns null it still names the view that failed.
        int missingId = R.id.back_btn;
        ImageView backBtn = view.findViewById(R.id.back_btn);
        if (backBtn != null) {
            missingId = R.id.btn_cancel_report;
            TextView btnCancelReport = view.findViewById(R.id.btn_cancel_report);
            if (btnCancelReport != null) {
                missingId = R.id.btn_cancel_reported;
                TextView btnCancelReported = view.findViewById(R.id.btn_cancel_reported);
                if (btnCancelReported != null) {
                    missingId = R.id.btn_cancel_write_report;
                    TextView btnCancelWriteReport = view.findViewById(R.id.btn_cancel_write_report);
                    if (btnCancelWriteReport != null) {
                        missingId = R.id.btn_delete_reported;
                        TextView btnDeleteReported = view.findViewById(R.id.btn_delete_reported);
                        if (btnDeleteReported != null) {
                            missingId = R.id.btn_group_agreement;
                            TextView btnGroupAgreement = view.findViewById(R.id.btn_group_agreement);
                            if (btnGroupAgreement != null) {
                                missingId = R.id.btn_send_custom_report;
                                TextView btnSendCustomReport = view.findViewById(R.id.btn_send_custom_report);
                                if (btnSendCustomReport != null) {
                                    missingId = R.id.et_caption_info;
                                    TextView etCaptionInfo = view.findViewById(R.id.et_caption_info);
                                    if (etCaptionInfo != null) {
                                        missingId = R.id.existing_report_layout;
                                        ConstraintLayout existingReportLayout = view.findViewById(R.id.existing_report_layout);
                                        if (existingReportLayout != null) {
                                            missingId = R.id.report_custom_layout;
                                            ConstraintLayout reportCustomLayout = view.findViewById(R.id.report_custom_layout);
                                            if (reportCustomLayout != null) {
                                                missingId = R.id.report_et;
                                                EditText reportEt = view.findViewById(R.id.report_et);
                                                if (reportEt != null) {
                                                    missingId = R.id.report_layout;
                                                    ConstraintLayout reportLayout = view.findViewById(R.id.report_layout);
                                                    if (reportLayout != null) {
                                                        missingId = R.id.reported_tv;
                                                        TextView reportedTv = view.findViewById(R.id.reported_tv);
                                                        if (reportedTv != null) {
                                                            missingId = R.id.rv_report;
                                                            RecyclerView rvReport = view.findViewById(R.id.rv_report);
                                                            if (rvReport != null) {
                                                                // The inflated root is cast to ConstraintLayout, so
                                                                // the layout's top element must be one.
                                                                this.binding = new FragmentReportBinding((ConstraintLayout) view, backBtn, btnCancelReport, btnCancelReported, btnCancelWriteReport, btnDeleteReported, btnGroupAgreement, btnSendCustomReport, etCaptionInfo, existingReportLayout, reportCustomLayout, reportEt, reportLayout, reportedTv, rvReport);
                                                                FragmentReportBinding fragmentReportBinding = this.binding;
                                                                Intrinsics.checkNotNull(fragmentReportBinding);
                                                                // The back button is wired once here; drill-downs,
                                                                // back clicks and report updates later change its
                                                                // visibility.
                                                                fragmentReportBinding.backBtn.setOnClickListener(this.backClickListener);

                                                                // Option clicks are handled in a fixed order: a
                                                                // free-text item first, then a leave-group item,
                                                                // then an item with sub-options, and only an item
                                                                // matching none of these is sent as a report. For
                                                                // example, an item with both flags false and an
                                                                // empty subItems list sends its title as the reason.
                                                                this.adapter = new ReportAdapter(new Function1<ReportItem, Unit>() {
                                                                    @Override
                                                                    public final Unit invoke(ReportItem rItem) {
                                                                        Intrinsics.checkNotNullParameter(rItem, "rItem");
                                                                        // Swaps the option list for the free-text form and
                                                                        // wires its two buttons; the cancel button's
                                                                        // listener is given the binding while the send
                                                                        // button's is given the fragment.
                                                                        if (rItem.needToWrite) {
                                                                            FragmentReportBinding binding = ReportFragment.this.binding;
                                                                            Intrinsics.checkNotNull(binding);
                                                                            ConstraintLayout reportCustomLayout = binding.reportCustomLayout;
                                                                            Intrinsics.checkNotNullExpressionValue(reportCustomLayout, "reportCustomLayout");
                                                                            reportCustomLayout.setVisibility(View.VISIBLE);
                                                                            ConstraintLayout reportLayout = binding.reportLayout;
                                                                            Intrinsics.checkNotNullExpressionValue(reportLayout, "reportLayout");
                                                                            reportLayout.setVisibility(View.GONE);
                                                                            binding.btnCancelWriteReport.setOnClickListener(new CustomReportClickListener(1, binding));
                                                                            binding.btnSendCustomReport.setOnClickListener(new CustomReportClickListener(0, ReportFragment.this));
                                                                        } else if (rItem.needToLeaveGroup) {
                                                                            ReportFragment reportFragment = ReportFragment.this;
                                                                            Objects.requireNonNull(reportFragment);
                                                                            // requireActivity throws if the fragment is not
                                                                            // attached to an activity, so this dialog opens only
                                                                            // from an attached fragment.
                                                                            FragmentActivity activity = reportFragment.requireActivity();
                                                                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                                                            // Title and message strings are passed as they are;
                                                                            // only the two button labels are null-checked.
                                                                            String warningTitle = reportFragment.getString(R.string.warning);
                                                                            String leaveGroupMessage = reportFragment.getString(R.string.you_can_leave_group);
                                                                            String cancelText = reportFragment.getString(R.string.cancel_up);
                                                                            Intrinsics.checkNotNullExpressionValue(cancelText, "getString(R.string.cancel_up)");
                                                                            AlertAction cancelAction = new AlertAction(cancelText, -1, CancelLeaveGroupClickListener.INSTANCE);
                                                                            String exitText = reportFragment.getString(R.string.exit_up);
                                                                            Intrinsics.checkNotNullExpressionValue(exitText, "getString(R.string.exit_up)");
                                                                            // Leaving happens only through the dialog's exit
                                                                            // action, which removes the user from the group and
                                                                            // closes the sheet; the cancel action is handled
                                                                            // separately.
                                                                            new AppAlertDialog(activity, warningTitle, leaveGroupMessage, cancelAction, new AlertAction(exitText, -1, new LeaveGroupClickListener(reportFragment))).show();
                                                                        } else if (!rItem.subItems.isEmpty()) {
                                                                            ReportAdapter reportAdapter = ReportFragment.this.adapter;
                                                                            if (reportAdapter != null) {
                                                                                reportAdapter.replaceReports(rItem.subItems);
                                                                                binding.backBtn.setVisibility(View.VISIBLE);
                                                                            }
                                                                        } else {
                                                                            // A leaf item's title is the report reason, so the
                                                                            // text shown in the list is the text stored.
                                                                            ReportFragment reportFragment = ReportFragment.this;
                                                                            String msg = rItem.title;
                                                                            reportFragment.sendReport(msg);
                                                                        }
                                                                        // The callback returns Unit because the adapter
                                                                        // takes a Kotlin function type.
                                                                        return Unit.INSTANCE;
                                                                    }
                                                                });
                                                                FragmentReportBinding fragmentReportBinding2 = this.binding;
                                                                Intrinsics.checkNotNull(fragmentReportBinding2);
                                                                RecyclerView recyclerView = fragmentReportBinding2.rvReport;
                                                                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvReport");
                                                                recyclerView.setAdapter(this.adapter);
                                                                FragmentReportBinding fragmentReportBinding3 = this.binding;
                                                                Intrinsics.checkNotNull(fragmentReportBinding3);
                                                                RecyclerView recyclerView2 = fragmentReportBinding3.rvReport;
                                                                Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvReport");
                                                                ViewUtilsKt.applyDivider(recyclerView2);

                                                                // Report options: leave the group, or report the content through two nested levels
                                                                ReportAdapter reportAdapter = this.adapter;
                                                                if (reportAdapter != null) {
                                                                    // The tree is built from the bottom up: the two leaf
                                                                    // lists first, then subList, which is given them,
                                                                    // then the root list, which is given subList in its
                                                                    // second entry, giving three levels in all.
                                                                    ArrayList<ReportItem> subList = new ArrayList<>();
                                                                    ArrayList<ReportItem> offensiveItems = new ArrayList<>();
                                                                    ArrayList<ReportItem> inappropriateItems = new ArrayList<>();
                                                                    offensiveItems.add(new ReportItem("Bana hakaret/aşağılama içeriyor", false, null, null, null, false, 62));
                                                                    offensiveItems.add(new ReportItem("Başka birine hakaret/aşağılama içeriyor", false, null, null, null, false, 62));
                                                                    offensiveItems.add(new ReportItem("Bir zümreye hakaret/aşağılama içeriyor", false, null, null, null, false, 62));
                                                                    offensiveItems.add(new ReportItem("Diğer...", true, null, null, null, false, 60));
                                                                    inappropriateItems.add(new ReportItem("Şiddet içeriyor", false, null, null, null, false, 62));
                                                                    inappropriateItems.add(new ReportItem("Taciz içeriyor", false, null, null, null, false, 62));
                                                                    inappropriateItems.add(new ReportItem("Cinsellik içeriyor", false, null, null, null, false, 62));
                                                                    inappropriateItems.add(new ReportItem("Diğer...", true, null, null, null, false, 60));
                                                                    subList.add(new ReportItem("Bu içerik beni rahatsız etti", false, null, null, offensiveItems, false, 46));
                                                                    subList.add(new ReportItem("Bu içeriği uygunsuz/sakıncalı buldum", false, null, null, inappropriateItems, false, 46));
                                                                    ArrayList<ReportItem> rootItems = new ArrayList<>();
                                                                    rootItems.add(new ReportItem("Bu grup (artık) benimle ilgili değil", false, null, null, null, true, 30));
                                                                    rootItems.add(new ReportItem("İçerikle ilgili sorun bildir", false, null, null, subList, false, 46));
                                                                    // The root list is shown first; drilling into an
                                                                    // entry's sub-items replaces it, and the back button
                                                                    // returns to it.
                                                                    reportAdapter.replaceReports(rootItems);
                                                                }
                                                                setLoading(false);
                                                                FragmentReportBinding fragmentReportBinding4 = this.binding;
                                                                Intrinsics.checkNotNull(fragmentReportBinding4);
                                                                // The bound root is returned, so the fragment's view
                                                                // is the same object the binding holds.
                                                                return fragmentReportBinding4.root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a findViewById above returned null. missingId then names the missing view in
        // the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The query and its listener need the view model's repository, post id and user id, all
        // read once here.
        ReportViewModel viewModel = getViewModel();
        PostRepository postRepository = viewModel.reportRepository;
        String postId = viewModel.postId;
        String userId = viewModel.userId;
        Objects.requireNonNull(postRepository);

        Intrinsics.checkNotNullParameter(postId, "postId");
        // Both ids are required; a null one throws before the query is started.
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Matches reports by reportedPostId, the key sendReport writes. A value listener fires
        // again on every change to matching reports, until onDestroyView removes it.
        this.reportsListener = postRepository.reportsRef.orderByChild("reportedPostId").equalTo(postId).addValueEventListener(new ReportValueListener(postRepository, userId, postId));

        // Observing with the view's lifecycle owner stops updates once the view is destroyed, so a
        // recreated view gets its own observer instead of sharing one with the old view.
        getViewModel().reportsLiveData.observe(getViewLifecycleOwner(), new Observer<ReportData>() {
            @Override
            public void onChanged(ReportData reportData) {
                // A null value shows the option list with its cancel and group-agreement buttons;
                // a non-null value shows the stored report in its place.
                if (reportData == null) {
                    FragmentReportBinding binding = ReportFragment.this.binding;
                    Intrinsics.checkNotNull(binding);
                    ConstraintLayout existingReportLayout = binding.existingReportLayout;
                    Intrinsics.checkNotNullExpressionValue(existingReportLayout, "existingReportLayout");
                    existingReportLayout.setVisibility(View.GONE);
                    ConstraintLayout reportLayout = binding.reportLayout;
                    Intrinsics.checkNotNullExpressionValue(reportLayout, "reportLayout");
                    reportLayout.setVisibility(View.VISIBLE);
                    binding.btnCancelReport.setOnClickListener(ReportFragment.this.cancelClickListener);
                    // closeClickListener is not declared in this class, so it comes from
                    // BaseBottomSheet.
                    binding.btnGroupAgreement.setOnClickListener(ReportFragment.this.closeClickListener);
                    ReportAdapter reportAdapter = ReportFragment.this.adapter;
                    if (reportAdapter != null) {
                        // The adapter's current list is redrawn without being replaced, so a
                        // nested level the user had opened stays in place.
                        reportAdapter.notifyDataSetChanged();
                    }
                } else {
                    String id = reportData.reportId;
                    String reason = reportData.reason;

                    FragmentReportBinding binding = ReportFragment.this.binding;
                    Intrinsics.checkNotNull(binding);
                    ImageView backBtn = binding.backBtn;
                    Intrinsics.checkNotNullExpressionValue(backBtn, "backBtn");
                    // The back button is hidden because the option list, and whatever level it was
                    // on, is hidden with it.
                    backBtn.setVisibility(View.GONE);
                    ConstraintLayout existingReportLayout = binding.existingReportLayout;
                    Intrinsics.checkNotNullExpressionValue(existingReportLayout, "existingReportLayout");
                    existingReportLayout.setVisibility(View.VISIBLE);
                    ConstraintLayout reportLayout = binding.reportLayout;
                    Intrinsics.checkNotNullExpressionValue(reportLayout, "reportLayout");
                    reportLayout.setVisibility(View.GONE);
                    TextView reportedTv = binding.reportedTv;
                    Intrinsics.checkNotNullExpressionValue(reportedTv, "reportedTv");
                    reportedTv.setText("Sorun bildirildi: " + reason);
                    binding.btnCancelReported.setOnClickListener(ReportFragment.this.cancelClickListener);

                    // Delete acts on this report's id; a later update to the report data installs
                    // a new listener with the new id.
                    binding.btnDeleteReported.setOnClickListener(new DeleteReportClickListener(ReportFragment.this, reason, id));
                }
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ReportViewModel viewModel = getViewModel();
        // The query is rebuilt with the same child key and post id as in onViewCreated, and the
        // stored listener is removed from it, which stops the updates that listener receives.
        viewModel.reportRepository.reportsRef.orderByChild("reportedPostId").equalTo(viewModel.postId).removeEventListener(this.reportsListener);
    }
}
