/*
 * Bottom sheet that lets a user act on reports against a post. onCreateView inflates the layout by
 * hand and checks each required view, throwing if one is absent. onViewCreated reads the report
 * count from the lazily created ReportTeacherViewModel. A positive count shows the existing-report
 * layout with the count, and zero shows the no-report layout. Both delete buttons open a
 * confirmation dialog. Choosing delete there removes the post from the current user's node in
 * Firebase and closes the sheet, while the cancel buttons only close the sheet.
 */
package app.report;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yapsapp.aos.R;

import app.group.base.BaseBottomSheet;
import app.databinding.ReportTeacherBinding;
import app.alert.AlertAction;
import app.alert.AppAlertDialog;
import app.repository.DeleteResultFailureListener;
import app.repository.MarkPostDeletedListener;
import app.repository.PostRepository;

import com.google.android.gms.tasks.Task;

import java.util.Arrays;
import java.util.Objects;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ReportTeacherSheet extends BaseBottomSheet {

  /**
   * Set in onCreateView and read in onViewCreated, so that order of calls must hold.
   */
  public ReportTeacherBinding binding;
  public final Lazy viewModelDelegate;
  public final View.OnClickListener deleteClickListener;
  public final View.OnClickListener cancelClickListener;

  /**
   * Each lookup first records its id in missingId, so the exception thrown at the end names the
   * first view not found. For example, if btn_cancel is found but btn_delete_content is not, the
   * message names btn_delete_content.
   */
  @Override
  public android.view.View onCreateView(android.view.LayoutInflater layoutInflater,
      android.view.ViewGroup viewGroup, android.os.Bundle bundle) {

    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

    // Style 0 is the normal dialog style, combined with the SheetDialog theme.
    setStyle(0, R.style.SheetDialog);

    android.view.View inflate = layoutInflater.inflate(
        R.layout.report_teacher_bottom_sheet_fragment, viewGroup, false);
    int missingId = R.id.btn_cancel;

    android.widget.TextView cancelButton = (android.widget.TextView) inflate.findViewById(
        R.id.btn_cancel);

    if (cancelButton != null) {
      missingId = R.id.btn_delete_content;

      android.widget.TextView deleteContentButton = (android.widget.TextView) inflate.findViewById(
          R.id.btn_delete_content);

      if (deleteContentButton != null) {
        missingId = R.id.btn_delete_content_report;

        android.widget.TextView deleteContentReportButton = (android.widget.TextView) inflate.findViewById(
            R.id.btn_delete_content_report);

        if (deleteContentReportButton != null) {
          missingId = R.id.btn_dismiss_report;

          android.widget.TextView dismissReportButton = (android.widget.TextView) inflate.findViewById(
              R.id.btn_dismiss_report);

          if (dismissReportButton != null) {
            missingId = R.id.btn_group_agreement;

            android.widget.TextView groupAgreementButton = (android.widget.TextView) inflate.findViewById(
                R.id.btn_group_agreement);

            if (groupAgreementButton != null) {
              missingId = R.id.existing_report_layout;

              ConstraintLayout existingReportLayout = (ConstraintLayout) inflate
                  .findViewById(R.id.existing_report_layout);

              if (existingReportLayout != null) {
                missingId = R.id.no_report_layout;

                ConstraintLayout noReportLayout = (ConstraintLayout)
                    inflate.findViewById(R.id.no_report_layout);

                if (noReportLayout != null) {
                  missingId = R.id.title_caption_tv;

                  android.widget.TextView titleCaptionTv = (android.widget.TextView) inflate.findViewById(
                      R.id.title_caption_tv);

                  if (titleCaptionTv != null) {
                    missingId = R.id.tv_report_desc;

                    android.widget.TextView tvReportDesc = (android.widget.TextView) inflate
                        .findViewById(R.id.tv_report_desc);

                    if (tvReportDesc != null) {
                      Intrinsics.checkNotNull(binding = new ReportTeacherBinding(
                          (ConstraintLayout) inflate, cancelButton, deleteContentButton, deleteContentReportButton,
                          dismissReportButton, groupAgreementButton, existingReportLayout, noReportLayout, titleCaptionTv,
                          tvReportDesc));

                      // The sheet cannot be swiped or tapped away; only its buttons close it.
                      setCancelable(false);

                      Context context = getContext();

                      if (context != null) {
                        // The translucent background is applied only when the fragment has a
                        // context; the root view is returned either way.
                        int i = R.color.transparent_black_20;
                        ReportTeacherBinding reportTeacherBinding = binding;

                        if (reportTeacherBinding == null) {
                          Intrinsics.checkNotNull(reportTeacherBinding);
                        }

                        reportTeacherBinding.root.setBackgroundColor(ContextCompat.getColor(context, i));
                      }

                      ReportTeacherBinding reportTeacherBinding = this.binding;

                      if (reportTeacherBinding == null) {
                        Intrinsics.checkNotNull(reportTeacherBinding);
                      }

                      ConstraintLayout root = reportTeacherBinding.root;
                      return root;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reached only when one of the lookups above returned null.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(inflate.getResources().getResourceName(
            missingId)));
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {

    Intrinsics.checkNotNullParameter(view, "view");

    // Any count above zero chooses the existing-report branch, so a negative count falls through
    // to the no-report layout.
    if (getViewModel().numberOfReports > 0) {
      long reportCount = getViewModel().numberOfReports;

      ReportTeacherBinding reportTeacherBinding = this.binding;

      if (reportTeacherBinding == null) {
        Intrinsics.checkNotNull(reportTeacherBinding);
      }

      ViewGroup layout = reportTeacherBinding.existingReportLayout;

      Intrinsics.checkNotNullExpressionValue(layout, "existingReportLayout");

      layout.setVisibility(View.VISIBLE);

      layout = reportTeacherBinding.noReportLayout;

      Intrinsics.checkNotNullExpressionValue(layout, "noReportLayout");

      layout.setVisibility(View.GONE);

      TextView textView = reportTeacherBinding.tvReportDesc;

      Intrinsics.checkNotNullExpressionValue(textView, "tvReportDesc");

      String string = getString(R.string.format_report_teacher_number_desc);

      Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.forma…port_teacher_number_desc)");

      // The format resource gets the count as its only argument. A count of 3 fills its single
      // placeholder with 3.
      string = String.format(string, Arrays.copyOf(new Object[]{reportCount}, 1));
      Intrinsics.checkNotNullExpressionValue(string, "java.lang.String.format(format, *args)");

      textView.setText(string);
      // Here the delete button opens the same confirmation dialog as in the no-report branch, and
      // dismiss only closes the sheet.
      reportTeacherBinding.deleteContentReportButton.setOnClickListener(deleteClickListener);

      reportTeacherBinding.dismissReportButton.setOnClickListener(cancelClickListener);

    } else {
      ReportTeacherBinding reportTeacherBinding = this.binding;

      if (reportTeacherBinding == null) {
        Intrinsics.checkNotNull(reportTeacherBinding);
      }

      ViewGroup layout = reportTeacherBinding.existingReportLayout;

      Intrinsics.checkNotNullExpressionValue(layout, "existingReportLayout");

      layout.setVisibility(View.GONE);

      layout = reportTeacherBinding.noReportLayout;
      Intrinsics.checkNotNullExpressionValue(layout, "noReportLayout");

      layout.setVisibility(View.VISIBLE);

      reportTeacherBinding.groupAgreementButton.setOnClickListener(
          closeClickListener);

      // Cancel and delete use the same shared listeners as the report branch.
      reportTeacherBinding.cancelButton.setOnClickListener(cancelClickListener);

      reportTeacherBinding.deleteContentButton.setOnClickListener(deleteClickListener);
    }
  }

  /**
   * The first call creates the view model in this fragment's ViewModelStore, and later calls
   * return that same instance.
   */
  public final ReportTeacherViewModel getViewModel() {
    return (ReportTeacherViewModel) viewModelDelegate.getValue();
  }

  public ReportTeacherSheet() {
    // A null factory producer leaves the choice of ViewModel factory to the fragment's default.
    viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
        Reflection.getOrCreateKotlinClass(ReportTeacherViewModel.class),
        new ViewModelStoreProvider(
            new FragmentProvider(this)), (Function0) null);
    // Does nothing when the fragment is not attached to an activity.
    deleteClickListener = new android.view.View.OnClickListener() {
      @Override
      public final void onClick(android.view.View view) {
        FragmentActivity act = getActivity();

        if (act != null) {
          Intrinsics.checkNotNullExpressionValue(act, "act");

          // The arguments are positional, so cancel becomes the dialog's positive action and
          // delete its negative one. Both use colour -1, which is opaque white.
          AppAlertDialog alertDialog = new AppAlertDialog(
              act,
              getString(R.string.warning),
              getString(R.string.are_you_sure_to_delete_content),
              new AlertAction(getString(R.string.cancel_up), -1,
                  CancelDeleteClickListener.INSTANCE),
              new AlertAction(getString(R.string.delete_up), -1,
                  new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                      ReportTeacherSheet sheet =
                          ReportTeacherSheet.this;

                      ReportTeacherViewModel viewModel = sheet.getViewModel();
                      PostRepository repository = viewModel.repository;
                      String postId = viewModel.postId;
                      Objects.requireNonNull(repository);
                      Intrinsics.checkNotNullParameter(postId, "postId");
                      // Deletes the node at userRef/currentUserId/posts/postId, which returns an
                      // asynchronous Task.
                      Task task = repository.userRef.child(repository.currentUserId)
                          .child("posts").child(postId).removeValue();
                      Intrinsics.checkNotNullExpressionValue(task,
                          "userReference.child(user\u2026ild(postId).removeValue()");
                      task.addOnSuccessListener(new MarkPostDeletedListener<>(repository, postId))
                          .addOnFailureListener(new DeleteResultFailureListener(repository));
                      // Dismisses the sheet at once without waiting for the Task, so the success
                      // and failure listeners run after the sheet is gone.
                      sheet.dismiss();
                    }
                  }));
          alertDialog.show();
        }
      }
    };
    cancelClickListener = new android.view.View.OnClickListener() {
      @Override
      public final void onClick(android.view.View view) {
        dismiss();
      }
    };
  }


  static {
    DEFAULT_POSITION = 0;
  }

  public static final int DEFAULT_POSITION;
}
