/*
 * Shows, for one post, the group members and their quest progress. onCreateView builds the
 * binding, the adapter and the toolbar. onViewCreated wires three LiveData values of the shared
 * view model: new quests or new member ids ask the view model to rebuild completeList, and each
 * new completeList replaces the adapter's rows. Clicking a row opens the student-answer screen.
 */
package app.quest.complete.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.yapsapp.aos.R;

import app.adapters.QuestCompleteAdapter;
import app.databinding.AllQuestCompleteListFragmentBinding;
import app.group.base.BaseActivity;
import app.group.base.BaseFragment;
import app.ui.StudentAnswerFragmentArgs;
import app.util.ViewUtilsKt;
import kotlin.Unit;

/**
 * All quests of a post by student: a row per group member with the points and a tick for each of
 * the first three quests. A row opens that student's answers.
 */
public final class AllQuestCompleteListFragment extends BaseFragment {
    public AllQuestCompleteListFragmentBinding binding;
    public QuestCompleteAdapter adapter;

    /**
     * The default factory hands the navigation arguments (postId, groupId) to the view model's
     * SavedStateHandle.
     */
    public final AllQuestCompleteListViewModel getViewModel() {
        return new ViewModelProvider(this).get(AllQuestCompleteListViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_quest_complete_list_fragment, container, false);
        // The binding is built by hand from the inflated root, which must be a ConstraintLayout,
        // and from the all_quest_rv RecyclerView.
        binding = new AllQuestCompleteListFragmentBinding((ConstraintLayout) view, view.findViewById(R.id.all_quest_rv));
        ViewUtilsKt.applyDivider(binding.recyclerView);
        AllQuestCompleteListFragmentArgs args = AllQuestCompleteListFragmentArgs.fromBundle(requireArguments());
        // The number of quests decides how many ticks a row shows.
        adapter = new QuestCompleteAdapter(args.numberOfQuests, it -> {
            // This always takes the first quest of the list, so quests must hold at least one item
            // by the time a row is clicked; the row supplies only the user id.
            String questId = getViewModel().quests.getValue().get(0).id;
            getNavController().navigate(R.id.studentAnswerFragment, new StudentAnswerFragmentArgs(args.postId, questId, it.userId).toBundle(), null);
            return Unit.INSTANCE;
        });
        binding.recyclerView.setAdapter(adapter);
        // When a host activity is present, its back arrow navigates up in the nav graph and its
        // right icon is hidden.
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.setBackAction((View v) -> getNavController().navigateUp());
            baseActivity.hideRightIcon();
            baseActivity.setTitle(getString(R.string.see_completed_users_quests));
        }
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AllQuestCompleteListViewModel viewModel = getViewModel();
        // The rows are recounted whenever the post's quests or the group's members change.
        viewModel.quests.observe(getViewLifecycleOwner(), quests -> viewModel.updateQuestList());
        viewModel.groupUserIds.observe(getViewLifecycleOwner(), userIds -> viewModel.updateQuestList());
        viewModel.completeList.observe(getViewLifecycleOwner(), list -> {
            // Each new value replaces the whole list: the adapter's rows are cleared, refilled and
            // fully refreshed.
            adapter.users.clear();
            adapter.users.addAll(list);
            adapter.notifyDataSetChanged();
        });
    }
}
