/*
 * Holds the state of one answer while the user builds it. The text and file parts live in fields
 * of the fragment, not the view, so they survive the view being rebuilt. onCreateView builds the
 * binding by hand and wires the buttons to helper listener classes that are given this fragment.
 * onViewCreated then subscribes to the repository's result. submitAnswer, which is static and
 * takes the fragment, checks that something was given. It stamps the group and user onto the
 * answer and hands it to the repository.
 */
package com.drabetec.tiktak.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;

import com.drabetec.tiktak.model.QuestAnswer;
import com.yapsapp.aos.R;

import app.camera.video.FileInfoKt;
import app.databinding.QuestHandlerFragmentBinding;
import app.group.base.BaseFragment;
import app.repository.PostRepository;
import app.ui.AddDescriptionFragment;
import app.ui.FileUploadCallback;
import app.ui.QuestCancelClickListener;
import app.ui.QuestDescriptionUpdater;
import app.ui.SubmitAnswerClickListener;
import app.ui.QuestHandlerFragmentArgs;
import app.ui.QuestStatusObserver;
import app.util.ViewUtilsKt;
import app.viewmodel.MainViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Answers one quest of a post (QuestSelectionHandler opens it): a text (AddDescriptionFragment)
 * and a file under 5 MB (FileUploadCallback), sent through PostRepository.submitQuestAnswer; the
 * result comes back on questAnswerResult (QuestStatusObserver).
 */
public final class QuestHandlerFragment extends BaseFragment {
    /**
     * onActivityResult compares the result's request code with this value to pick out the document
     * picker's result from any other.
     */
    public static final int PICK_FILE_REQUEST = 101;

    /**
     * The navigation arguments are read from the fragment's arguments only on the first getValue
     * call, so they are available only once the fragment has its arguments.
     */
    public final NavArgsLazy<QuestHandlerFragmentArgs> args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(QuestHandlerFragmentArgs.class), new FragmentArgumentsGetter(this));
    /**
     * The view model is created on the first getViewModel call. Its store comes from
     * ViewModelStoreProvider over FragmentProvider, and the null factory producer means the
     * default factory is used.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), null);
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    public QuestHandlerFragmentBinding binding;
    /**
     * One answer object for the fragment's whole life; submitAnswer fills its groupId and userId
     * only at send time.
     */
    public final QuestAnswer questAnswer = new QuestAnswer();
    /**
     * Read to colour the file button when the view is built, and by submitAnswer so that a file
     * alone counts as an answer.
     */
    public boolean fileAttached;

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quest_handler_fragment, container, false);
        // The arguments are matched to QuestHandlerFragmentBinding's constructor by position, so
        // their order must follow its parameters exactly.
        binding = new QuestHandlerFragmentBinding((ConstraintLayout) view, view.findViewById(R.id.add_description_btn),
                view.findViewById(R.id.add_description_iv), view.findViewById(R.id.add_document_iv),
                view.findViewById(R.id.add_file_btn), view.findViewById(R.id.close_btn),
                view.findViewById(R.id.loading_pb), view.findViewById(R.id.quest_buttons_cl),
                view.findViewById(R.id.quest_card_cl), view.findViewById(R.id.quest_icon_iv),
                view.findViewById(R.id.quest_title_tv), view.findViewById(R.id.quest_video_player),
                view.findViewById(R.id.submit_btn));
        binding.questTitleTv.setText(args.getValue().questData.title);
        // A view built again keeps what was already written or attached.
        setButtonActive(binding.addDescriptionBtn, questAnswer.answer.length() > 0);
        setButtonActive(binding.addFileBtn, fileAttached);
        // The close and submit handlers are separate classes that are given this fragment, so they
        // reach its state through it.
        binding.closeBtn.setOnClickListener(new QuestCancelClickListener(this));
        binding.submitBtn.setOnClickListener(new SubmitAnswerClickListener(this));
        // The dialog is given the current text so it opens already filled in. It is added to the
        // child fragment manager, so it belongs to this fragment.
        binding.addDescriptionBtn.setOnClickListener(v -> new AddDescriptionFragment(questAnswer.answer, new QuestDescriptionUpdater(this))
                .show(getChildFragmentManager(), "AddDescriptionFragment"));
        binding.addFileBtn.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"), PICK_FILE_REQUEST));
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Using the view's lifecycle owner detaches this observer when the view is destroyed, so a
        // rebuilt view does not add a second observer next to the first.
        getViewModel().postRepository.questAnswerResult.observe(getViewLifecycleOwner(), new QuestStatusObserver(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** A picked document: FileUploadCallback keeps it when its size is under 5 MB. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a missing intent or an intent without a URI is ignored, so the
        // attachment state stays as it was.
        if (requestCode == PICK_FILE_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The file's details are looked up for the picked URI and passed to FileUploadCallback
            // together with that same URI.
            FileInfoKt.queryFileInfo(requireContext(), data.getData(), new FileUploadCallback(this, data.getData()));
        }
    }

    /** A button whose part of the answer is done turns green. */
    public final void setButtonActive(TextView button, boolean active) {
        // The green drawable marks a finished part; the other drawable is the plain quest button
        // look.
        button.setBackgroundResource(active ? R.drawable.raunded_transparent_green_background : R.drawable.bg_button_quests);
    }

    /** Sends the answer (a text or a file is needed); the loading dialog stays until QuestStatusObserver hears back. */
    public static final void submitAnswer(QuestHandlerFragment fragment) {
        QuestAnswer answer = fragment.questAnswer;
        // For example, empty text with no file attached shows the error snackbar and returns, so
        // nothing reaches the repository and no loading dialog appears.
        if (answer.answer.length() == 0 && !fragment.fileAttached) {
            ViewUtilsKt.showSnackFromResource(fragment, R.string.answer_empty_error_quests, 2);
            return;
        }
        QuestHandlerFragmentArgs args = fragment.args.getValue();
        // The group comes from the post in the navigation arguments and the user from
        // BaseFragment, both set just before sending.
        answer.groupId = args.postData.groupId;
        answer.userId = fragment.getUserId();
        fragment.showLoadingDialog();
        PostRepository repository = fragment.getViewModel().postRepository;
        // The call below passes only the post and quest ids, so the answer goes to the repository
        // through its newQuestAnswer field, which is set first.
        repository.newQuestAnswer = answer;
        repository.submitQuestAnswer(args.postData.postId, args.questData.id);
    }
}
