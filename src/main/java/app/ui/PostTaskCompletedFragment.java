/*
 * Shows a filtered, sorted list of the user's posts from FeedViewModel, using either a flat
 * PostTaskAdapter or a grouped TaskGroupAdapter on one RecyclerView. onCreateView binds the
 * layout, creates the adapters with PostActionLambda callbacks, restores the switch from groupMode
 * and attaches GroupSwitchListener. onViewCreated then observes the posts LiveData and starts the
 * repository observation. Each emitted list is filtered by user role, sorted, and pushed into both
 * adapters, so switching never needs a reload. The binding, both adapters and groupMode are shared
 * with GroupSwitchListener, and the observer needs the binding, so onCreateView must run first.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.drabetec.tiktak.model.PostData;
import com.yapsapp.aos.R;

import app.adapters.TaskGroupAdapter;
import app.adapters.PostTaskAdapter;
import app.databinding.SwitchListBinding;
import app.group.base.BaseFragment;
import app.model.SimpleGroupDataWithPost;
import app.quest.complete.list.AllQuestCompleteListFragmentArgs;
import app.util.ViewUtilsKt;
import app.viewmodel.FeedViewModel;

import unnamed.PostActionLambda;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * This screen lists finished posts. Students see posts whose quests they have all completed; other
 * users see expired posts. A switch chooses between a flat list and a list grouped by group, both
 * shown in the same RecyclerView.
 */
public final class PostTaskCompletedFragment extends BaseFragment {
    /**
     * Set in onCreateView; the posts observer and GroupSwitchListener assert that it is non-null.
     */
    public SwitchListBinding binding;
    /**
     * Created once per fragment instance and kept across view rebuilds, unlike groupAdapter.
     */
    public PostTaskAdapter allAdapter;
    public TaskGroupAdapter groupAdapter;
    /**
     * True selects groupAdapter; written by GroupSwitchListener and read in onCreateView to
     * restore the switch and the adapter.
     */
    public boolean groupMode;
    /**
     * Resolved on its first getValue(), in onViewCreated.
     */
    public final Lazy viewModel;

    public PostTaskCompletedFragment() {
        FragmentOwnerProvider fragmentOwnerProvider = new FragmentOwnerProvider(this);
        // The view model is looked up through a ViewModelStoreProvider over a
        // FragmentOwnerProvider for this fragment, and is only created when first read.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FeedViewModel.class), new ViewModelStoreProvider(fragmentOwnerProvider), null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RecyclerView recyclerView;
        RecyclerView.Adapter adapter;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.post_task_completed_fragment, viewGroup, false);
        // missingId always holds the ID about to be looked up, so if any lookup returns null the
        // exception below names that view; for example, a missing tv_no_post leaves missingId at
        // R.id.tv_no_post.
        int missingId = R.id.group_sw;
        SwitchMaterial groupSw = view.findViewById(R.id.group_sw);
        if (groupSw != null) {
            missingId = R.id.group_sw_cl;
            ConstraintLayout groupSwCl = view.findViewById(R.id.group_sw_cl);
            if (groupSwCl != null) {
                missingId = R.id.posts_rv;
                RecyclerView postsRv = view.findViewById(R.id.posts_rv);
                if (postsRv != null) {
                    missingId = R.id.tv_no_post;
                    TextView tvNoPost = view.findViewById(R.id.tv_no_post);
                    if (tvNoPost != null) {
                        SwitchListBinding switchListBinding = new SwitchListBinding((ConstraintLayout) view, groupSw, groupSwCl, postsRv, tvNoPost);
                        this.binding = switchListBinding;
                        if (allAdapter == null) {
                            // Kept when it already exists, so a rebuilt view reuses the same flat
                            // adapter object.
                            allAdapter = new PostTaskAdapter(getUserId(), isNotStudentValue(), false, new PostActionLambda(0, this), new PostActionLambda(1, this), new PostActionLambda(2, this));
                        }
                        // The grouped adapter is new for each view and gets its groups from the
                        // posts observer in onViewCreated.
                        this.groupAdapter = new TaskGroupAdapter(getUserId(), isNotStudentValue(), new PostActionLambda(3, this), new PostActionLambda(4, this), new PostActionLambda(5, this));
                        Intrinsics.checkNotNull(switchListBinding);
                        SwitchCompat switchCompat = switchListBinding.groupSw;
                        Intrinsics.checkNotNullExpressionValue(switchCompat, "binding.groupSw");
                        // Checked before the listener is attached below, so restoring the state
                        // does not call GroupSwitchListener.
                        switchCompat.setChecked(this.groupMode);
                        if (this.groupMode) {
                            SwitchListBinding switchListBinding2 = this.binding;
                            Intrinsics.checkNotNull(switchListBinding2);
                            recyclerView = switchListBinding2.postsRv;
                            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.postsRv");
                            adapter = this.groupAdapter;
                        } else {
                            SwitchListBinding switchListBinding3 = this.binding;
                            Intrinsics.checkNotNull(switchListBinding3);
                            recyclerView = switchListBinding3.postsRv;
                            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.postsRv");
                            adapter = allAdapter;
                        }
                        recyclerView.setAdapter(adapter);
                        SwitchListBinding switchListBinding4 = this.binding;
                        Intrinsics.checkNotNull(switchListBinding4);
                        // Attached after the switch state is restored, so only later changes reach
                        // it.
                        switchListBinding4.groupSw.setOnCheckedChangeListener(new GroupSwitchListener(this));
                        SwitchListBinding switchListBinding5 = this.binding;
                        Intrinsics.checkNotNull(switchListBinding5);
                        RecyclerView recyclerView3 = switchListBinding5.postsRv;
                        Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.postsRv");
                        ViewUtilsKt.applyDivider(recyclerView3);
                        SwitchListBinding switchListBinding6 = this.binding;
                        Intrinsics.checkNotNull(switchListBinding6);
                        boolean isNotStudentValue = isNotStudentValue();
                        TextView emptyText = switchListBinding6.tvNoPost;
                        // Non-students get the no-finished-post text and students the
                        // no-completed-post text, matching the filter in onViewCreated.
                        emptyText.setText(isNotStudentValue ? R.string.there_is_no_finished_post : R.string.there_is_no_completed_post);
                        SwitchListBinding switchListBinding7 = this.binding;
                        Intrinsics.checkNotNull(switchListBinding7);
                        // Returns the binding's root, which is the inflated view itself.
                        return switchListBinding7.root;
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the ID into its full resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((FeedViewModel) this.viewModel.getValue()).posts.observe(getViewLifecycleOwner(), new Observer() {

            @Override
            public void onChanged(Object obj) {
                // Raw LiveData values are cast here, and each element is later cast to PostData.
                List list = (List) obj;
                List posts = EmptyList.INSTANCE;
                // A null or empty list leaves posts as the empty list, skipping both filtering and
                // sorting.
                if (list != null && !list.isEmpty()) {
                    if (PostTaskCompletedFragment.this.isStudentValue()) {
                        posts = new ArrayList();
                        for (Object post : list) {
                            if (((PostData) post).isAllQuestCompletedByUser) {
                                posts.add(post);
                            }
                        }
                    } else {
                        posts = new ArrayList();
                        for (Object post : list) {
                            if (((PostData) post).isExpired) {
                                posts.add(post);
                            }
                        }
                    }
                    // Sorted once with PostDueTimeAscendingComparator, so both adapters receive
                    // the same order and the grouping below works on the sorted list.
                    Collections.sort(posts, PostDueTimeAscendingComparator.INSTANCE);
                }
                TaskGroupAdapter groupAdapter = PostTaskCompletedFragment.this.groupAdapter;
                if (groupAdapter != null) {
                    // The grouped view gets the same filtered list, grouped by group. It replaces
                    // the previous contents entirely.
                    List<SimpleGroupDataWithPost> groupedPosts = ViewUtilsKt.groupPostsByGroup(posts);
                    Intrinsics.checkNotNullParameter(groupedPosts, "newTaskList");
                    // Clearing and then adding keeps the adapter's own list object;
                    // notifyDataSetChanged redraws all rows, since no finer change is reported.
                    groupAdapter.groups.clear();
                    groupAdapter.groups.addAll(groupedPosts);
                    groupAdapter.notifyDataSetChanged();
                }
                // Null-checked like groupAdapter; both adapters exist once onCreateView has run.
                PostTaskAdapter postTaskAdapter = PostTaskCompletedFragment.this.allAdapter;
                if (postTaskAdapter != null) {
                    postTaskAdapter.updateTasks(posts);
                }
                SwitchListBinding switchListBinding = PostTaskCompletedFragment.this.binding;
                Intrinsics.checkNotNull(switchListBinding);
                TextView textView = switchListBinding.tvNoPost;
                Intrinsics.checkNotNullExpressionValue(textView, "tvNoPost");
                // The empty message is shown only when the filtered list is empty.
                boolean hasPosts = !posts.isEmpty();
                textView.setVisibility(hasPosts ? View.GONE : View.VISIBLE);
            }
        });
        FeedViewModel viewModel = (FeedViewModel) this.viewModel.getValue();
        // Started after the observer is registered, and again on each onViewCreated, for the view
        // model's userId.
        viewModel.postRepository.observeUserPosts(viewModel.userId);
    }

    /**
     * Opens the all-quest-complete list for the post, passing postId, groupId and numberOfQuests
     * narrowed to int.
     */
    public static final void navigateToAllQuestComplete(PostTaskCompletedFragment postTaskCompletedFragment, PostData postData) {
        NavController navController = postTaskCompletedFragment.getNavController();
        String postId = postData.postId;
        String groupId = postData.groupId;
        int questCount = (int) postData.numberOfQuests;
        navController.navigate(R.id.allQuestCompleteListFragment, new AllQuestCompleteListFragmentArgs(postId, groupId, questCount).toBundle(), null);
    }

    /**
     * Opens the post through the action route with only postId, under the bundle key "postId".
     */
    public static final void navigateToPost(PostTaskCompletedFragment postTaskCompletedFragment, PostData postData) {
        NavController navController = postTaskCompletedFragment.getNavController();
        String postId = postData.postId;
        // Throws when the post has no ID, before any navigation happens.
        Intrinsics.checkNotNullParameter(postId, "postId");
        Bundle bundle = new Bundle();
        bundle.putString("postId", postId);
        navController.navigate(R.id.action_postFragment_to_postListItemFragment2, bundle, null);
    }

    public static final void navigateToQuestCompleted(PostTaskCompletedFragment postTaskCompletedFragment, PostData postData) {
        // Uses the first video quest's id; CollectionsKt.first throws NoSuchElementException when
        // videoQuests is empty.
        postTaskCompletedFragment.getNavController().navigate(R.id.questCompletedByUserFragment, new QuestCompleteByUserFragmentArgs(postData.postId, CollectionsKt.first(postData.videoQuests).id, postData.groupId).toBundle(), null);
    }
}
