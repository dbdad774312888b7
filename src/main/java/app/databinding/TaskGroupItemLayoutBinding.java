package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one group row of the posts tabs (task_group_item_layout); fields are final.
 */
public final class TaskGroupItemLayoutBinding {
    public final TextView groupNameTv;

    public final ImageView toggleIv;

    public final ConstraintLayout rootLayout;

    public final TextView abbGroupTv;

    public final TextView studentCountTv;

    public final ImageView statusBar;

    public final RecyclerView taskRv;

    /**
     * textView is the group initials and textView2 the group name; the first ImageView is the
     * group image (statusBar), and toggleIv comes from the last argument.
     */
    public TaskGroupItemLayoutBinding(ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2, TextView textView2, ImageView imageView, TextView textView3, RecyclerView recyclerView, ImageView imageView2) {
        rootLayout = constraintLayout;
        abbGroupTv = textView;
        groupNameTv = textView2;
        statusBar = imageView;
        studentCountTv = textView3;
        taskRv = recyclerView;
        toggleIv = imageView2;
    }
}
