/*
 * Edits a post draft held in a DraftViewModel and hands it to that view model's PostCreator.
 * onViewCreated seeds the draft with the video URL from the navigation arguments and gives each
 * option button a NewPostClickListener told apart by an index from 0 to 4. Results come back three
 * ways: the date picker calls onDateSet, picked groups and files arrive through onActivityResult,
 * and the creator's outcome arrives on createResult, whose observer shows a dialog. The view
 * model's loading flag drives the activity's progress dialog. binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.drabetec.tiktak.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.yapsapp.aos.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import app.alert.AlertAction;
import app.alert.AppAlertDialog;
import app.camera.video.FileInfoKt;
import app.databinding.NewPostFragmentBinding;
import app.group.base.BaseActivity;
import app.model.NewPostData;
import app.model.OperationResultData;
import app.model.UploadFileData;
import app.ui.CloseClickListener;
import app.ui.NewPostFragmentArgs;
import app.ui.NoOpClickListener;
import app.util.ViewUtilsKt;
import app.viewmodel.DraftViewModel;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.NewPostBackListener;
import unnamed.NewPostClickListener;

/**
 * The second step of a new post: the recorded video (videoUrl) gets a difficulty, up to three
 * quests, a due date and up to three files; share picks a group (GroupSelectActivity, request 31)
 * when none is chosen yet, then PostCreator uploads and writes the post.
 */
public final class NewPostFragment extends Fragment implements DatePickerDialog.OnDateSetListener {
    public static final int defaultIndex = 0;

    /**
     * Non-null only while the view exists; onDestroyView sets it back to null.
     */
    public NewPostFragmentBinding binding;

    /** What PostCreator reports when the post is written or fails. */
    public final MutableLiveData<OperationResultData> createResult = new MutableLiveData<>();

    /** The draft lives in this fragment's own ViewModelStore. */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DraftViewModel.class), new Function0<ViewModelStore>() {
        @Override
        public final ViewModelStore invoke() {
            // Using this fragment's own store keeps the draft across configuration changes, drops
            // it when the fragment is removed for good, and gives other fragments their own
            // DraftViewModel.
            ViewModelStore store = ((ViewModelStoreOwner) NewPostFragment.this).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }
    }, (Function0) null);

    public final DraftViewModel getViewModel() {
        // The first call creates the view model; later calls return the same one.
        return (DraftViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = NewPostFragmentBinding.inflate(inflater, container, false);
        return this.binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // localVideoUrl is set again every time the view is created. requireArguments throws if
        // the fragment was given no arguments.
        getViewModel().postDraft.localVideoUrl = NewPostFragmentArgs.fromBundle(requireArguments()).videoUrl;
        NewPostFragmentBinding binding = this.binding;
        // One listener class serves all five buttons; only the index passed with this fragment
        // tells them apart.
        binding.addQuestBtn.setOnClickListener(new NewPostClickListener(0, this));
        binding.addTaskBtn.setOnClickListener(new NewPostClickListener(1, this));
        binding.addDateBtn.setOnClickListener(new NewPostClickListener(2, this));
        binding.addFileBtn.setOnClickListener(new NewPostClickListener(3, this));
        binding.shareBtn.setOnClickListener(new NewPostClickListener(4, this));
        binding.closeBtn.setOnClickListener(new CloseClickListener(this));
        getViewModel().loading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // The host activity must be a BaseActivity, or this cast throws.
                BaseActivity activity = (BaseActivity) requireActivity();
                if (loading) {
                    activity.showProgressDialog(false);
                } else {
                    activity.dismissProgress();
                }
            }
        });
        this.createResult.observe(getViewLifecycleOwner(), new Observer<OperationResultData>() {
            @Override
            public void onChanged(OperationResultData result) {
                showResult(result);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the view hierarchy, which the fragment can outlive on the
        // back stack.
        this.binding = null;
    }

    /** A chosen option is shown selected (accent colour). */
    public final void setHighlighted(View view, boolean highlighted) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setSelected(highlighted);
    }

    public final void submitPost() {
        DraftViewModel viewModel = getViewModel();
        // The creator gets the whole draft and the fragment's createResult, so its outcome reaches
        // the observer set up in onViewCreated.
        viewModel.postCreator.createPost(viewModel.postDraft, this.createResult);
    }

    /** Success closes the screen from its okay button; a failure offers a retry with the same draft. */
    public final void showResult(OperationResultData result) {
        Activity activity = requireActivity();
        // The outcome picks the dialog; result.message is shown only on failure.
        if (result.success) {
            String okay = getString(R.string.okay_up);
            new AppAlertDialog(activity, "", getString(R.string.post_shared_success), null, new AlertAction(okay, -1, new NewPostBackListener(0, this))).show();
        } else {
            AlertAction cancelAction = new AlertAction(getString(R.string.cancel_up), -1, NoOpClickListener.INSTANCE);
            AlertAction retryAction = new AlertAction(getString(R.string.share_again_up), -1, new NewPostBackListener(1, this));
            // The failure dialog's text is result.message exactly as the creator reported it.
            new AppAlertDialog(activity, getString(R.string.warning), result.message, cancelAction, retryAction).show();
        }
    }

    /**
     * The post is due on the chosen day at the current time of day, and no sooner than the picker's
     * minimum (3 hours from now); the draft keeps it as milliseconds from now.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        long now = new Date().getTime();
        Calendar calendar = Calendar.getInstance();
        // set(year, month, dayOfMonth) keeps the current time of day. Month is zero-based in both
        // DatePicker and Calendar, so it passes through unchanged.
        calendar.set(year, month, dayOfMonth);
        // 10800000 ms is 3 × 3600 × 1000. Picking today gives about now, so due becomes now +
        // 10800000; picking two days ahead gives about now + 172800000, which wins the max.
        long due = Math.max(calendar.getTimeInMillis(), now + 10800000);
        // Stored relative to the moment of picking: today's pick gives 10800000, two days ahead
        // gives about 172800000.
        getViewModel().postDraft.dueInMiliSeconds = due - now;
        // The label shows the absolute due time in the default locale, with a medium date and a
        // short time.
        binding.addDateName.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(due)));
        setHighlighted(binding.addDateBtn, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data is ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 31) {
            // The group picked after share was pressed: the post goes out now.
            String groupId = data.getStringExtra("groupId");
            // A missing or empty groupId leaves the draft unchanged, and nothing is submitted.
            if (groupId != null && groupId.length() != 0) {
                getViewModel().postDraft.groupId = groupId;
                submitPost();
            }
        } else if (requestCode == 101 && data.getData() != null) {
            Uri uri = data.getData();
            // The callback receives success, size, name and MIME type, in that order, for the
            // picked Uri.
            FileInfoKt.queryFileInfo(requireContext(), uri, new FileAddedCallback(this, uri));
        }
    }

    /** Adds a picked file to the draft once its name and type are known. */
    public static final class FileAddedCallback extends Lambda<Unit> implements Function4<Boolean, Long, String, String, Unit> {
        public final NewPostFragment fragment;
        public final Uri uri;

        public FileAddedCallback(NewPostFragment fragment, Uri uri) {
            // Kotlin's Lambda base records an arity of 4, matching Function4.
            super(4);
            this.fragment = fragment;
            this.uri = uri;
        }

        @Override
        public Unit invoke(Boolean success, Long size, String name, String mimeType) {
            // On failure the draft and the labels are left untouched; only a snackbar appears.
            if (!success) {
                ViewUtilsKt.showSnackFromResource(this.fragment, R.string.an_error_occured_pls_try_again, 2);
                return Unit.INSTANCE;
            }
            NewPostData postDraft = this.fragment.getViewModel().postDraft;
            // The Uri is kept in its string form. Each pick appends, so picking the same file
            // twice adds it twice.
            postDraft.files.add(new UploadFileData(this.uri.toString(), name, mimeType, null, null, null, 56));
            NewPostFragmentBinding binding = this.fragment.binding;
            // The label shows the running count: after the second file, files_added_format is
            // filled with 2.
            binding.addFileName.setText(this.fragment.getString(R.string.files_added_format, postDraft.files.size()));
            this.fragment.setHighlighted(binding.addFileBtn, true);
            return Unit.INSTANCE;
        }
    }
}
