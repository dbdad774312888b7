package com.drabetec.tiktak.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;

import com.drabetec.tiktak.customViews.PostPlayer;
import com.drabetec.tiktak.model.PostData;
import com.drabetec.tiktak.model.QuestAnswer;
import com.drabetec.tiktak.model.QuestData;
import com.yapsapp.aos.R;

import app.camera.video.FileInfoKt;
import app.databinding.VideoPostBinding;
import app.group.base.BaseActivity;
import app.group.base.ProfilePhotoFragment;
import app.repository.PostRepository;
import app.ui.AddDescriptionFragment;
import app.ui.FileUploadCallback;
import app.ui.QuestDescriptionUpdater;
import app.ui.QuestHandlerFragmentArgs;
import app.ui.QuestStatusObserver;
import app.util.ViewUtilsKt;
import app.viewmodel.MainViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.QuestHandlerClickListener;

/**
 * Answers one quest of a post: an answer text (AddDescriptionFragment) and at most one file under
 * 5 MB (FileUploadCallback), submitted through PostRepository.submitQuestAnswer; the result comes
 * back on questAnswerResult (QuestStatusObserver).
 */
public final class QuestHandlerFragment extends ProfilePhotoFragment {
    public static final int PICK_FILE_REQUEST = 7;

    public final NavArgsLazy argsDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(QuestHandlerFragmentArgs.class), new ArgumentsProvider(this));
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), null);
    public VideoPostBinding binding;
    /**
     * The answer being written; it lives as long as this fragment, so a rebuilt view keeps it.
     */
    public final QuestAnswer questAnswer = new QuestAnswer();
    public boolean fileAttached;

    public final QuestHandlerFragmentArgs getArgs() {
        return (QuestHandlerFragmentArgs) this.argsDelegate.getValue();
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.quest_handler_fragment, container, false);
        int[] ids = {R.id.add_description_btn, R.id.add_description_iv, R.id.add_file_iv, R.id.add_file_btn, R.id.close_btn, R.id.loading_pb,
                R.id.quest_buttons_cl, R.id.quest_card_cl, R.id.quest_icon_iv, R.id.quest_title_tv, R.id.video_player, R.id.submit_btn};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        binding = new VideoPostBinding((ConstraintLayout) view, (TextView) view.findViewById(R.id.add_description_btn),
                (ImageView) view.findViewById(R.id.add_description_iv), (ImageView) view.findViewById(R.id.add_file_iv),
                (TextView) view.findViewById(R.id.add_file_btn), (ImageView) view.findViewById(R.id.close_btn),
                (ProgressBar) view.findViewById(R.id.loading_pb), (ConstraintLayout) view.findViewById(R.id.quest_buttons_cl),
                (ConstraintLayout) view.findViewById(R.id.quest_card_cl), (ImageView) view.findViewById(R.id.quest_icon_iv),
                (TextView) view.findViewById(R.id.quest_title_tv), (PostPlayer) view.findViewById(R.id.video_player),
                (ConstraintLayout) view.findViewById(R.id.submit_btn));
        QuestData questData = getArgs().questData;
        if (questData != null) {
            binding.captionText.setText(questData.title);
        }
        // Restores the state of an answer written before the view was rebuilt.
        setButtonActive(binding.titleText, questAnswer.answer.length() > 0);
        setButtonActive(binding.addFileBtn, fileAttached);
        binding.actionIcon.setOnClickListener(new QuestHandlerClickListener(0, this));
        binding.submitBtn.setOnClickListener(new QuestHandlerClickListener(1, this));
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AddDescriptionFragment(questAnswer.answer, new QuestDescriptionUpdater(QuestHandlerFragment.this))
                        .show(getChildFragmentManager(), "AddDescriptionFragment");
            }
        });
        binding.addFileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One file per answer: a new pick replaces the earlier one.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(Intent.createChooser(intent, getString(R.string.add_file_quests)), PICK_FILE_REQUEST);
            }
        });
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.setBackAction(new QuestHandlerClickListener(0, this));
        }
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        getViewModel().postRepository.questAnswerResult.observe(getViewLifecycleOwner(), new QuestStatusObserver(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_FILE_REQUEST && resultCode == -1 && data != null && data.getData() != null) {
            Uri uri = data.getData();
            questAnswer.files.clear();
            fileAttached = false;
            setButtonActive(binding.addFileBtn, false);
            // Name, size and type are read from the picked Uri; FileUploadCallback keeps the file
            // only when it is under 5 MB.
            FileInfoKt.queryFileInfo(requireContext(), uri, new FileUploadCallback(this, uri));
        }
    }

    /**
     * An active button (answer text written, file attached) gets the green background.
     */
    public final void setButtonActive(TextView button, boolean active) {
        Intrinsics.checkNotNullParameter(button, "button");
        button.setBackgroundResource(active ? R.drawable.raunded_transparent_green_background : R.drawable.bg_button_quests);
    }

    /**
     * Sends the answer: it needs a text or a file. The loading dialog stays until
     * QuestStatusObserver gets the result.
     */
    public static final void submitAnswer(QuestHandlerFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        QuestAnswer answer = fragment.questAnswer;
        PostData postData = fragment.getArgs().postData;
        QuestData questData = fragment.getArgs().questData;
        if (postData == null || questData == null) {
            return;
        }
        if (answer.answer.length() == 0 && !fragment.fileAttached) {
            ViewUtilsKt.showSnackFromResource(fragment, R.string.answer_empty_error_quests, 2);
            return;
        }
        fragment.showLoadingDialog();
        answer.groupId = postData.groupId;
        answer.userId = fragment.getUserId();
        PostRepository repository = fragment.getViewModel().postRepository;
        repository.newQuestAnswer = answer;
        repository.submitQuestAnswer(postData.postId, questData.id);
    }
}
