/*
 * Shows the user's posts either as a flat list or grouped by group, chosen by a switch.
 * onCreateView binds the views, builds both adapters with PostDataHandler callbacks and attaches
 * the one selected by groupSwitchChecked. onViewCreated observes the view model's posts, keeps
 * only unexpired ones that pass ViewUtilsKt.isExpired, sorts them and feeds the same list to both
 * adapters. It then asks the repository to start observing the user's posts. The view model is
 * created lazily and scoped to this fragment through FragmentOwnerProvider and
 * ViewModelStoreProvider. Three static helpers navigate from a post to its completion or detail
 * screens.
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

import app.adapters.TaskGroupAdapter;
import app.adapters.PostTaskAdapter;
import app.databinding.SwitchSettingsBinding;
import app.group.base.BaseActivity;
import app.group.base.BaseFragment;
import app.model.SimpleGroupDataWithPost;
import app.quest.complete.list.AllQuestCompleteListFragmentArgs;
import app.util.ViewUtilsKt;
import app.viewmodel.PostListViewModel;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.drabetec.tiktak.model.PostData;
import com.yapsapp.aos.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;

import unnamed.PostDataHandler;

public final class PostListFragment extends BaseFragment {
    public SwitchSettingsBinding binding;
    /**
     * Read in onCreateView to restore the switch and pick the adapter; as a field it outlives a
     * rebuilt view while the fragment instance lives.
     */
    public boolean groupSwitchChecked;
    public PostTaskAdapter postAdapter;
    public TaskGroupAdapter groupAdapter;
    /**
     * Resolved on the first getValue in onViewCreated, not at construction.
     */
    public final Lazy viewModel;

    /**
     * CollectionsKt.first throws NoSuchElementException when videoQuests is empty, so this needs a
     * post with at least one video quest.
     */
    public static final void navigateToQuestCompleted(PostListFragment fragment, PostData post) {
        fragment.getNavController().navigate(R.id.questCompletedByUserFragment,
                new QuestCompleteByUserFragmentArgs(post.postId, CollectionsKt.first(post.videoQuests).id, post.groupId).toBundle(),
                null);
    }

    /**
     * numberOfQuests is narrowed to int for the args class.
     */
    public static final void navigateToAllQuestComplete(PostListFragment fragment, PostData post) {
        fragment.getNavController().navigate(R.id.allQuestCompleteListFragment,
                new AllQuestCompleteListFragmentArgs(post.postId, post.groupId, (int) post.numberOfQuests).toBundle(),
                null);
    }

    /**
     * The destination must read the id under the same "postId" key that is put into the bundle by
     * hand here.
     */
    public static final void navigateToPostDetail(PostListFragment fragment, PostData post) {
        NavController controller = fragment.getNavController();
        String postId = post.postId;
        Bundle bundle = new Bundle();
        bundle.putString("postId", postId);
        controller.navigate(R.id.action_postFragment_to_postListItemFragment2, bundle, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.post_task_all_fragment, container, false);
        // id always names the view being looked up, so the exception at the end reports the first
        // one missing.
        int id = R.id.group_sw;
        SwitchMaterial groupSw = view.findViewById(R.id.group_sw);
        if (groupSw != null) {
            id = R.id.group_sw_cl;
            ConstraintLayout groupSwCl = view.findViewById(R.id.group_sw_cl);
            if (groupSwCl != null) {
                id = R.id.posts_rv;
                RecyclerView postsRv = view.findViewById(R.id.posts_rv);
                if (postsRv != null) {
                    id = R.id.tv_no_post;
                    TextView tvNoPost = view.findViewById(R.id.tv_no_post);
                    if (tvNoPost != null) {
                        binding = new SwitchSettingsBinding((ConstraintLayout) view, groupSw, groupSwCl, postsRv, tvNoPost);
                        // Both adapters are created every time the view is built. The observer in
                        // onViewCreated fills both, so toggling the switch needs no reload.
                        postAdapter = new PostTaskAdapter(getUserId(), isNotStudent(), false,
                                new PostDataHandler(0, this), new PostDataHandler(1, this), new PostDataHandler(2, this));
                        // Handlers 3 to 5 serve the grouped adapter, and 0 to 2 serve the flat
                        // one.
                        groupAdapter = new TaskGroupAdapter(getUserId(), isNotStudent(),
                                new PostDataHandler(3, this), new PostDataHandler(4, this), new PostDataHandler(5, this));
                        SwitchCompat groupSwitch = binding.groupSw;
                        groupSwitch.setChecked(groupSwitchChecked);
                        RecyclerView postsRecycler;
                        RecyclerView.Adapter adapter;
                        // For example, when groupSwitchChecked is true the recycler shows
                        // groupAdapter; otherwise it shows postAdapter.
                        if (groupSwitchChecked) {
                            postsRecycler = binding.postsRv;
                            adapter = groupAdapter;
                        } else {
                            postsRecycler = binding.postsRv;
                            adapter = postAdapter;
                        }
                        postsRecycler.setAdapter(adapter);
                        binding.groupSw.setOnCheckedChangeListener(new PostsCheckedChangeListener(this));
                        ViewUtilsKt.applyDivider(binding.postsRv);
                        BaseActivity baseActivity = getBaseActivity();
                        if (baseActivity != null) {
                            baseActivity.setTitle();
                        }
                        return binding.root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((PostListViewModel) viewModel.getValue()).posts.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                List list = (List) o;
                // A null or empty list keeps the empty list, which clears both adapters and shows
                // the empty-state text.
                List posts = EmptyList.INSTANCE;
                if (list != null && !list.isEmpty()) {
                    ArrayList filtered = new ArrayList<>();
                    posts = filtered;
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        PostData post = (PostData) next;
                        // A post is kept only if it is not expired and its createTimeStamp passes
                        // ViewUtilsKt.isExpired (created more than 3 minutes ago).
                        if (!post.isExpired && ViewUtilsKt.isExpired(post.createTimeStamp)) {
                            filtered.add(next);
                        }
                    }
                    // Sorting happens in place on the filtered list, and only in the non-empty
                    // branch.
                    Collections.sort(posts, PostDueTimeDescendingComparator.INSTANCE);
                }
                PostTaskAdapter postAdapter = PostListFragment.this.postAdapter;
                // The adapters are null-checked because they exist only after onCreateView has run.
                if (postAdapter != null) {
                    postAdapter.updateTasks(posts);
                }
                TaskGroupAdapter groupAdapter = PostListFragment.this.groupAdapter;
                if (groupAdapter != null) {
                    // The grouped rows come from the same filtered, sorted posts, so both views
                    // stay in step.
                    List<SimpleGroupDataWithPost> groupedPosts = ViewUtilsKt.groupPostsByGroup(posts);
                    groupAdapter.groups.clear();
                    groupAdapter.groups.addAll(groupedPosts);
                    groupAdapter.notifyDataSetChanged();
                }
                // The binding is set in onCreateView, which runs before onViewCreated registers
                // this observer.
                TextView tvNoPost = PostListFragment.this.binding.tvNoPost;
                // The empty-state text is shown only when no post is left after filtering.
                // Otherwise it is hidden.
                tvNoPost.setVisibility(!posts.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
        PostListViewModel value = (PostListViewModel) viewModel.getValue();
        // Runs on every view creation and asks the repository to observe posts for the view
        // model's userId.
        value.postRepository.observeUserPosts(value.userId);
    }

    public PostListFragment() {
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        // The owner provider makes this fragment the ViewModelStoreOwner; a null factory producer
        // means the default factory is used.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PostListViewModel.class), new ViewModelStoreProvider(ownerProvider), null);
    }
}
