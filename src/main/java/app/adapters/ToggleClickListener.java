/*
 * Expands or collapses the post list of one task group row when clicked, by flipping the group's
 * showPosts flag and then setting the list's visibility and the arrow's rotation to match it.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TaskGroupItemLayoutBinding;
import app.model.SimpleGroupDataWithPost;

public final class ToggleClickListener implements View.OnClickListener {
    public final TaskGroupItemLayoutBinding binding;
    /**
     * The open or closed state lives on this model object, not only in the row's views.
     */
    public final SimpleGroupDataWithPost group;

    public ToggleClickListener(TaskGroupItemLayoutBinding binding, TaskGroupAdapter.GroupViewHolder groupViewHolder, SimpleGroupDataWithPost group) {
        this.binding = binding;
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        // A group with no posts ignores the click, so its flag and arrow stay unchanged.
        if (!this.group.getPostDatas().isEmpty()) {
            SimpleGroupDataWithPost simpleGroupDataWithPost = this.group;
            simpleGroupDataWithPost.setShowPosts(!simpleGroupDataWithPost.getShowPosts());
            if (simpleGroupDataWithPost.getShowPosts()) {
                RecyclerView taskRv = this.binding.taskRv;
                // The arrow is rotated 180° while the list is open.
                taskRv.setVisibility(View.VISIBLE);
                ImageView toggleIv = this.binding.toggleIv;
                toggleIv.setRotation(180.0f);
                return;
            }
            // Closing uses GONE, so the collapsed list takes no layout space, and returns the
            // arrow to 0°.
            RecyclerView taskRv = this.binding.taskRv;
            taskRv.setVisibility(View.GONE);
            ImageView toggleIv = this.binding.toggleIv;
            toggleIv.setRotation(0.0f);
        }
    }
}
