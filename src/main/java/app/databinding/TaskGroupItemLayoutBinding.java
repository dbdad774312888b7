/*
 * Keeps a group row's views: the name, abbreviation and student count labels, an image, a toggle
 * icon and the nested taskRv list.
 */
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
     * statusBar is the group image.
     */
    public TaskGroupItemLayoutBinding(ConstraintLayout root, TextView abbGroupTv, ConstraintLayout contentCl, TextView groupNameTv, ImageView statusBar, TextView studentCountTv, RecyclerView taskRv, ImageView toggleIv) {
        // abbGroupTv, groupNameTv and studentCountTv are all TextViews stored by position. A
        // caller that swaps two of them compiles but shows each text in the wrong place. contentCl
        // arrives between abbGroupTv and groupNameTv.
        rootLayout = root;
        this.abbGroupTv = abbGroupTv;
        this.groupNameTv = groupNameTv;
        this.statusBar = statusBar;
        this.studentCountTv = studentCountTv;
        this.taskRv = taskRv;
        this.toggleIv = toggleIv;
    }
}
