/*
 * Shows a list of quests with one user's answers. onCreateView inflates the layout and builds the
 * binding, then onViewCreated subscribes to two LiveData values on the UserQuestViewModel. The
 * userName observer sets the activity title: a fixed text when isStudentValue() is true, otherwise
 * the observed name. The userAnswers observer clears the answer container and rebuilds one
 * UserAnswerView per QuestWithUserAnswer, filling its title, answer text, status icon and optional
 * file card. Both observers read the binding field, so onCreateView must have run first, and both
 * are tied to the view lifecycle owner.
 */
package com.drabetec.tiktak.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.group.base.BaseActivity;
import app.group.base.BaseFragment;
import app.databinding.QuestItemBinding;
import app.databinding.StudentAnswerFragmentBinding;
import app.dialogs.AnswerClickListener;
import app.dialogs.UserAnswerView;
import app.model.QuestUserAnswer;
import app.model.QuestWithUserAnswer;
import app.ui.AnswerFileClickCallback;
import app.ui.StudentAnswerFragmentArgs;
import app.ui.UserQuestViewModel;
import com.yapsapp.aos.R;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentViewModelLazyKt;

/**
 * A fragment used to display user answers.
 */
public final class StudentAnswerFragment extends BaseFragment {

    /**
     * The view model is created on the first getValue() and stored in the store supplied by
     * ViewModelStoreProvider, which wraps this fragment. Passing null as the factory producer
     * means the default factory builds UserQuestViewModel.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserQuestViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), null);

    public StudentAnswerFragment() {
        // Only checks that the args class reference is non-null; no argument values are read here.
        Intrinsics.checkParameterIsNotNull(Reflection.getOrCreateKotlinClass(StudentAnswerFragmentArgs.class), "navArgsClass");
    }

    /**
     * Every call goes through the same Lazy, so the first call creates the view model and later
     * calls return that instance.
     */
    public final UserQuestViewModel getViewModel() {
        return (UserQuestViewModel) viewModelLazy.getValue();
    }

    /**
     * Set in onCreateView; the observers registered in onViewCreated dereference it and fail their
     * null checks if it was never set.
     */
    public StudentAnswerFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.student_answer_fragment, container, false);

        // id is reassigned before each lookup so that, when a lookup returns null, the exception
        // below names the view that was missing.
        int id = R.id.answer_llc;
        LinearLayoutCompat answerLlc = root.findViewById(id);
        if (answerLlc != null) {
            id = R.id.scrollView;
            ScrollView scrollView = root.findViewById(id);
            if (scrollView != null) {
                binding = new StudentAnswerFragmentBinding(((ConstraintLayout) root), answerLlc, scrollView);
                StudentAnswerFragmentBinding studentAnswerFragmentBinding = binding;
                Intrinsics.checkNotNull(studentAnswerFragmentBinding);
                return studentAnswerFragmentBinding.rootLayout;
            }
        }
        // Reached only when answer_llc or scrollView is absent. For example, if scrollView is
        // missing, id still holds R.id.scrollView and that resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        this.getViewModel().userName.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                // The value is cast to String but is used only in the non-student branch; students
                // always get the fixed title.
                String name = (String) value;

                if (isStudentValue()) {
                    // getBaseActivity() can return null, so the title is set only when an activity
                    // is returned.
                    BaseActivity baseActivity = StudentAnswerFragment.this.getBaseActivity();
                    if (baseActivity != null)
                        baseActivity.setTitle("YANITLARIM");
                } else {
                    BaseActivity baseActivity = StudentAnswerFragment.this.getBaseActivity();
                    if (baseActivity != null)
                        baseActivity.setTitle(name);
                }

            }
        });

        BaseActivity baseActivity = this.getBaseActivity();
        if (baseActivity != null) {
            // Replaces the activity's back action so that it navigates up one destination in the
            // navigation graph.
            baseActivity.setBackAction(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        StudentAnswerFragment.this.getNavController().navigateUp();
                    }
            });
        }


        this.getViewModel().userAnswers.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Iterable answers = (List) value;

                StudentAnswerFragment fragment = StudentAnswerFragment.this;
                Intrinsics.checkNotNullExpressionValue(answers, "it");

                StudentAnswerFragmentBinding currentBinding = fragment.binding;
                Intrinsics.checkNotNull(currentBinding);

                // Old rows are removed first so each emission fully replaces the list; without
                // this, every update would append duplicates below the previous rows.
                currentBinding.answerLlc.removeAllViews();

                // This is an unchecked cast. Any element that is not a QuestWithUserAnswer throws
                // ClassCastException here.
                for (QuestWithUserAnswer quest : (Iterable<QuestWithUserAnswer>) answers) {
                    StudentAnswerFragmentBinding itemParentBinding = fragment.binding;
                    Intrinsics.checkNotNull(itemParentBinding);

                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // A new row view is built for each quest. The file-click callback is bound to
                    // this fragment and this quest, so a tap acts on the right item.
                    UserAnswerView userAnswerView = new UserAnswerView(context);
                    AnswerFileClickCallback fileClickListener = new AnswerFileClickCallback(fragment, quest);
                    Intrinsics.checkNotNullParameter(quest, "data");
                    Intrinsics.checkNotNullParameter(fileClickListener, "fileClickListener");
                    QuestItemBinding viewBinding = userAnswerView.binding;
                    // If UserAnswerView did not create its binding, the row is still added below
                    // but stays unfilled.
                    if (viewBinding != null) {
                        TextView questTitleTv = viewBinding.questTitleTv;
                        Intrinsics.checkNotNullExpressionValue(questTitleTv, "questTitleTv");
                        questTitleTv.setText(quest.title);
                        // A null userAnswer leads to the else branch, which shows the task icon,
                        // hides the file card and sets a fixed placeholder text.
                        QuestUserAnswer answer = quest.userAnswer;
                        if (answer != null) {
                            String message = answer.answer;
                            boolean noFiles = true;
                            // Null and empty answers both display a dash. For example, an answer
                            // of length 0 makes noMessage true, and "-" is shown.
                            boolean noMessage = message == null || message.length() == 0;
                            if (noMessage) {
                                TextView answerTv = viewBinding.answerTv;
                                Intrinsics.checkNotNullExpressionValue(answerTv, "answerTv");
                                answerTv.setText( "-");
                            } else {
                                TextView answerTv = viewBinding.answerTv;
                                Intrinsics.checkNotNullExpressionValue(answerTv, "answerTv");
                                answerTv.setText( answer.answer);
                            }

                            Collection files = answer.files;
                            // The file card is shown only when files is non-null and holds at
                            // least one entry. Only the first file's name is displayed, however
                            // many there are.
                            if (files != null && !files.isEmpty()) {
                                noFiles = false;
                            }

                            if (noFiles) {
                                ViewGroup fileCv = viewBinding.fileCv;
                                Intrinsics.checkNotNullExpressionValue(fileCv, "fileCv");
                                fileCv.setVisibility(View.GONE);
                            } else {
                                ViewGroup fileCv = viewBinding.fileCv;
                                Intrinsics.checkNotNullExpressionValue(fileCv, "fileCv");
                                fileCv.setVisibility(View.VISIBLE);
                                TextView fileTitle = viewBinding.fileNameLinkTv;
                                Intrinsics.checkNotNullExpressionValue(fileTitle, "fileNameLinkTv");
                                fileTitle.setText( answer.files.get(0).fileName);
                                // AnswerClickListener receives the answer, the row binding, the
                                // quest, the callback and false. It is set on the file card, not
                                // on the whole row.
                                View.OnClickListener answerClickListener = new AnswerClickListener(answer, viewBinding, quest, fileClickListener, false);
                                fileCv = viewBinding.fileCv;
                                fileCv.setOnClickListener(answerClickListener);
                            }

                            // Any non-null answer gets the done icon, even one with no text and no
                            // files.
                            viewBinding.tasksIconIv.setImageResource(R.drawable.ic_quest_done_24dp_green);
                        } else {
                            viewBinding.tasksIconIv.setImageResource(R.drawable.ic_task_16dp);
                            ViewGroup fileCv = viewBinding.fileCv;
                            Intrinsics.checkNotNullExpressionValue(fileCv, "fileCv");
                            fileCv.setVisibility(View.GONE);
                            TextView answerTv = viewBinding.answerTv;
                            Intrinsics.checkNotNullExpressionValue(answerTv, "answerTv");
                            answerTv.setText("Henüz YAP•madı");
                        }
                    }

                    // Rows are appended in list order, so the on-screen order follows the observed
                    // list.
                    itemParentBinding.answerLlc.addView(userAnswerView);
                }

            }
        });
    }
}
