/*
 * RecyclerView adapter for groups. Each row shows a group's avatar or initials, its name and its
 * member count above a collapsible nested list of the group's posts. Each holder owns one
 * PostTaskAdapter, created on first bind and refilled on each later bind, and hands the three post
 * callbacks to it. Group details come from the row model when present, else from groupCache, else
 * from a UserRepository fetch whose callback caches the result and redraws the row. A click on the
 * row toggles the post list through ToggleClickListener, and bind sets where the toggle starts.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TaskGroupItemLayoutBinding;
import app.model.SimpleGroupData;
import app.model.SimpleGroupDataWithPost;
import app.repository.UserRepository;
import app.util.ViewUtilsKt;

import com.bumptech.glide.Glide;
import com.drabetec.tiktak.model.PostData;
import com.yapsapp.aos.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Group rows, each with a nested list of posts. groupCache is keyed by group id and shared by all
 * rows, so each group is fetched once while it stays cached.
 */
public final class TaskGroupAdapter extends RecyclerView.Adapter {
    /**
     * Not read by the group rows; it is only passed on to each nested PostTaskAdapter.
     */
    public final boolean canEdit;
    /**
     * This callback and the two below go to each holder and from there into its PostTaskAdapter;
     * the group adapter never invokes them itself.
     */
    public final Function1<PostData, Unit> checkListOnClick;
    /**
     * Row models. getItemCount and bind read them by position, and the fetch callback looks up an
     * item's current position with indexOf.
     */
    public List<SimpleGroupDataWithPost> groups = new ArrayList<>();
    /**
     * No entry is removed in this class, so the cache holds every group fetched or set for the
     * adapter's whole life.
     */
    public Map<String, SimpleGroupData> groupCache = new LinkedHashMap<>();
    public final Function1<PostData, Unit> openQuestListOnClick;
    public final Function1<PostData, Unit> taskOnClick;
    /**
     * Passed to each PostTaskAdapter together with canEdit.
     */
    public final String userId;

    /**
     * Inner class, tied to the adapter that created it.
     */
    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final TaskGroupItemLayoutBinding binding;
        public final Function1<PostData, Unit> checkListOnClick;
        public final Function1<PostData, Unit> openQuestListOnClick;
        /**
         * Null until the holder's first bind, then kept and reused for the holder's life.
         */
        public PostTaskAdapter taskAdapter;
        public final Function1<PostData, Unit> taskOnClick;

        public GroupViewHolder(TaskGroupItemLayoutBinding itemBinding, Function1<? super PostData, Unit> checkListOnClick,
                Function1<? super PostData, Unit> taskOnClick, Function1<? super PostData, Unit> openAllQuestCompletionList) {
            super(itemBinding.rootLayout);
            this.binding = itemBinding;
            this.checkListOnClick = (Function1<PostData, Unit>) checkListOnClick;
            this.taskOnClick = (Function1<PostData, Unit>) taskOnClick;
            this.openQuestListOnClick = (Function1<PostData, Unit>) openAllQuestCompletionList;
            RecyclerView recyclerView = itemBinding.taskRv;
            // Runs once per holder, at creation, not on every bind.
            ViewUtilsKt.applyDivider(recyclerView);
        }

        /**
         * Draws only the group header; the post list and the toggle are set in the adapter's bind.
         * It is called from bind and from the fetch callback, possibly on a row that was already
         * filled once.
         */
        public final void bindGroup(SimpleGroupData simpleGroupData) {
            TaskGroupItemLayoutBinding itemBinding = this.binding;
            // The empty string clears initials a recycled row may still show from an earlier group
            // without an avatar.
            String str = "";
            if (simpleGroupData.getAvatarUrl().length() > 0) {
                String avatarUrl = simpleGroupData.getAvatarUrl();
                ImageView imageView = itemBinding.statusBar;
                // centerCrop scales the image to fill statusBar and cuts off whatever overflows.
                Glide.with(itemBinding.rootLayout).load(avatarUrl).centerCrop().into(imageView);
                TextView abbGroupTv = itemBinding.abbGroupTv;
                abbGroupTv.setText(str);
            } else {
                // No avatar: show the group's initials on a colored background
                Glide.with(itemBinding.rootLayout).clear(itemBinding.statusBar);
                itemBinding.statusBar.setImageResource(R.color.group_orange);
                TextView abbGroupTv = itemBinding.abbGroupTv;
                abbGroupTv.setText(ViewUtilsKt.getInitials(simpleGroupData.getName()));
            }
            TextView groupNameTv = itemBinding.groupNameTv;
            groupNameTv.setText(simpleGroupData.getName());
            TextView studentCountTv = itemBinding.studentCountTv;
            // The member count is followed by a fixed suffix, e.g. 12 users gives "12 Üye".
            studentCountTv.setText(simpleGroupData.getNumberOfUsers() + " Üye");
        }
    }

    public TaskGroupAdapter(String userId, boolean canEdit, Function1<? super PostData, Unit> checkListOnClick,
            Function1<? super PostData, Unit> taskOnClick, Function1<? super PostData, Unit> openAllQuestCompletionList) {
        this.userId = userId;
        this.canEdit = canEdit;
        this.checkListOnClick = (Function1<PostData, Unit>) checkListOnClick;
        this.taskOnClick = (Function1<PostData, Unit>) taskOnClick;
        this.openQuestListOnClick = (Function1<PostData, Unit>) openAllQuestCompletionList;
    }

    @Override
    public int getItemCount() {
        return this.groups.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_group_item_layout, parent, false);
        // Look up each required view, remembering the id of the first one that is missing
        int missingId = R.id.abb_group_tv;
        TextView abbGroupTv = view.findViewById(R.id.abb_group_tv);
        if (abbGroupTv != null) {
            missingId = R.id.content_cl;
            ConstraintLayout contentCl = view.findViewById(R.id.content_cl);
            if (contentCl != null) {
                missingId = R.id.group_name_tv;
                TextView groupNameTv = view.findViewById(R.id.group_name_tv);
                if (groupNameTv != null) {
                    missingId = R.id.status_bar;
                    ImageView statusBar = view.findViewById(R.id.status_bar);
                    if (statusBar != null) {
                        missingId = R.id.student_count_tv;
                        TextView studentCountTv = view.findViewById(R.id.student_count_tv);
                        if (studentCountTv != null) {
                            missingId = R.id.task_rv;
                            RecyclerView taskRv = view.findViewById(R.id.task_rv);
                            if (taskRv != null) {
                                missingId = R.id.toggle_iv;
                                ImageView toggleIv = view.findViewById(R.id.toggle_iv);
                                if (toggleIv != null) {
                                    TaskGroupItemLayoutBinding itemBinding = new TaskGroupItemLayoutBinding((ConstraintLayout) view, abbGroupTv, contentCl,
                                            groupNameTv, statusBar, studentCountTv, taskRv, toggleIv);
                                    // The holder receives the adapter's callbacks once, here, and
                                    // keeps them for every later bind.
                                    return new GroupViewHolder(itemBinding, this.checkListOnClick, this.taskOnClick, this.openQuestListOnClick);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // The exception stops row creation, so a layout lacking any of these seven views fails on
        // the very first row.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates GroupViewHolder.
        bind((GroupViewHolder) viewHolder, this.groups.get(position));
    }

    private final void bind(GroupViewHolder groupViewHolder, SimpleGroupDataWithPost simpleGroupDataWithPost) {
        // The nested adapter is built once per holder and reused. Each bind only replaces its
        // tasks and reattaches it to taskRv.
        if (groupViewHolder.taskAdapter == null) {
            // Every nested adapter built here gets true as its third argument, along with this
            // adapter's userId and canEdit.
            groupViewHolder.taskAdapter = new PostTaskAdapter(this.userId, this.canEdit, true, groupViewHolder.checkListOnClick, groupViewHolder.taskOnClick, groupViewHolder.openQuestListOnClick);
        }
        TaskGroupItemLayoutBinding binding = groupViewHolder.binding;
        ImageView imageView = binding.statusBar;
        // Clips the group image to the view's outline, so the image follows the shape of its
        // background.
        imageView.setClipToOutline(true);
        PostTaskAdapter taskAdapter = groupViewHolder.taskAdapter;
        if (taskAdapter != null) {
            taskAdapter.updateTasks(simpleGroupDataWithPost.getPostDatas());
        }
        RecyclerView recyclerView = binding.taskRv;
        recyclerView.setAdapter(groupViewHolder.taskAdapter);
        // Group details are resolved in this order: the model, then groupCache, then a repository
        // fetch.
        SimpleGroupData simpleGroupData = simpleGroupDataWithPost.getSimpleGroupData();
        if (simpleGroupData != null) {
            groupViewHolder.bindGroup(simpleGroupData);
        } else {
            // Keyed by group id. A miss returns null and leads to the repository fetch below.
            SimpleGroupData cachedGroup = this.groupCache.get(simpleGroupDataWithPost.getGroupId());
            if (cachedGroup == null) {
                // UserRepository.instance is created on first use and then shared by every later
                // fetch.
                if (UserRepository.instance == null) {
                    UserRepository.instance = new UserRepository();
                }
                UserRepository repository = UserRepository.instance;
                // Cleared, so a recycled holder shows nothing of its previous group meanwhile
                binding.groupNameTv.setText("");
                binding.studentCountTv.setText("");
                binding.abbGroupTv.setText("");
                Glide.with(binding.rootLayout).clear(binding.statusBar);
                // Fetch the group, cache it for other rows and show it in this one if the holder
                // still shows this item
                (repository == null ? new UserRepository() : repository).getGroupDetail(simpleGroupDataWithPost.getGroupId(), groupData -> {
                    if (groupData != null) {
                        this.groupCache.put(groupData.getId(), groupData);
                        // indexOf compares by equals and returns -1 once the item has left groups;
                        // -1 never equals a valid adapter position, so in that case the row is
                        // left as it is.
                        if (groupViewHolder.getAdapterPosition() == this.groups.indexOf(simpleGroupDataWithPost)) groupViewHolder.bindGroup(groupData);
                    }
                    return Unit.INSTANCE;
                });
            } else {
                // Storing the cached group on the model lets later binds of this item skip the
                // cache lookup.
                simpleGroupDataWithPost.setSimpleGroupData(cachedGroup);
                groupViewHolder.bindGroup(cachedGroup);
            }
        }
        ImageView toggleIv = binding.toggleIv;
        // Visibility here must agree with ToggleClickListener. No posts hides both the toggle and
        // the list. Otherwise getShowPosts decides between open (rotated 180°) and closed.
        if (simpleGroupDataWithPost.getPostDatas().isEmpty()) {
            // GONE rather than INVISIBLE, so the row of a group without posts shrinks to its
            // header.
            toggleIv.setVisibility(View.GONE);
            RecyclerView recyclerView2 = binding.taskRv;
            recyclerView2.setVisibility(View.GONE);
        } else {
            toggleIv.setVisibility(View.VISIBLE);
            if (simpleGroupDataWithPost.getShowPosts()) {
                RecyclerView recyclerView3 = binding.taskRv;
                recyclerView3.setVisibility(View.VISIBLE);
                // Rotating by 180 degrees flips the toggle icon to mark the list as open; 0
                // restores it.
                toggleIv.setRotation(180.0f);
            } else {
                RecyclerView recyclerView4 = binding.taskRv;
                recyclerView4.setVisibility(View.GONE);
                toggleIv.setRotation(0.0f);
            }
        }
        // A new listener is set on each bind so it refers to the group now shown in this recycled
        // row.
        binding.rootLayout.setOnClickListener(new ToggleClickListener(binding, groupViewHolder, simpleGroupDataWithPost));
    }
}
