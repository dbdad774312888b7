/*
 * Binds one post row. inflate turns the layout into views. bind first checks that all 22 child ids
 * exist, then collects the children into typed locals. The constructor stores them with the root
 * in public final fields. Every check runs before any field is filled, so a binding either holds
 * all 22 child views or is never created. bind can also be called on its own with a row view that
 * was inflated elsewhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yapsapp.aos.R;

/**
 * Views of post_task_item_layout, one post row of the posts tabs (PostTaskAdapter).
 */
public final class PostTaskItemLayoutBinding {
    public final ConstraintLayout root;
    public final TextView countsTv;
    public final TextView deadlineTv;
    public final ImageView optionButton;
    public final View optionButtonInvisible;
    public final TextView remainingTv;
    public final ImageView starIconIv;
    public final LinearLayout studentTaskStatusLay;
    public final View subOfGroupMarginView;
    public final ImageView task1StatusIm;
    public final TextView task1TitleTv;
    public final ImageView task2StatusIm;
    public final TextView task2TitleTv;
    public final ImageView task3StatusIm;
    public final TextView task3TitleTv;
    public final LinearLayout taskLl1;
    public final LinearLayout taskLl2;
    public final LinearLayout taskLl3;
    public final ConstraintLayout taskStatusLayout;
    public final TextView teacherTaskCountTv;
    public final ImageView teacherTaskSuccessIcon;
    public final LinearLayout timeWithWatchIconLayout;
    public final ImageView timerIconIv;

    /**
     * Stores the root and the 22 child views exactly as given and checks nothing itself. Any
     * caller other than bind must pass non-null views in this order. Each task slot n is spread
     * over three parameters: task{n}StatusIm and task{n}TitleTv come together, and the taskLl{n}
     * container follows later in its own run of three.
     */
    public PostTaskItemLayoutBinding(ConstraintLayout root, TextView countsTv, TextView deadlineTv, ImageView optionButton, View optionButtonInvisible, TextView remainingTv, ImageView starIconIv, LinearLayout studentTaskStatusLay, View subOfGroupMarginView, ImageView task1StatusIm, TextView task1TitleTv, ImageView task2StatusIm, TextView task2TitleTv, ImageView task3StatusIm, TextView task3TitleTv, LinearLayout taskLl1, LinearLayout taskLl2, LinearLayout taskLl3, ConstraintLayout taskStatusLayout, TextView teacherTaskCountTv, ImageView teacherTaskSuccessIcon, LinearLayout timeWithWatchIconLayout, ImageView timerIconIv) {
        this.root = root;
        this.countsTv = countsTv;
        this.deadlineTv = deadlineTv;
        this.optionButton = optionButton;
        this.optionButtonInvisible = optionButtonInvisible;
        this.remainingTv = remainingTv;
        this.starIconIv = starIconIv;
        this.studentTaskStatusLay = studentTaskStatusLay;
        this.subOfGroupMarginView = subOfGroupMarginView;
        this.task1StatusIm = task1StatusIm;
        this.task1TitleTv = task1TitleTv;
        this.task2StatusIm = task2StatusIm;
        this.task2TitleTv = task2TitleTv;
        this.task3StatusIm = task3StatusIm;
        this.task3TitleTv = task3TitleTv;
        this.taskLl1 = taskLl1;
        this.taskLl2 = taskLl2;
        this.taskLl3 = taskLl3;
        this.taskStatusLayout = taskStatusLayout;
        this.teacherTaskCountTv = teacherTaskCountTv;
        this.teacherTaskSuccessIcon = teacherTaskSuccessIcon;
        this.timeWithWatchIconLayout = timeWithWatchIconLayout;
        this.timerIconIv = timerIconIv;
    }

    /**
     * Passes attachToParent straight to the inflater and binds whatever view it returns. With
     * attachToParent false, that is the layout's own root, which bind then checks and casts to
     * ConstraintLayout.
     */
    public static PostTaskItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.post_task_item_layout, parent, attachToParent);
        return bind(view);
    }

    /**
     * Looks up every view; a missing one throws with its resource name.
     */
    public static PostTaskItemLayoutBinding bind(View view) {
        // Must list the same ids as the lookups below. An id added to the lookups but not here is
        // still bound but skips the presence check, so a missing view would reach the constructor
        // as null.
        int[] ids = {R.id.counts_tv, R.id.deadline_tv, R.id.option_button, R.id.option_button_invisible, R.id.remaining_tv, R.id.star_icon_iv, R.id.student_task_status_lay, R.id.sub_of_group_margin_view, R.id.task_1_status_im, R.id.task_1_title_tv, R.id.task_2_status_im, R.id.task_2_title_tv, R.id.task_3_status_im, R.id.task_3_title_tv, R.id.task_ll_1, R.id.task_ll_2, R.id.task_ll_3, R.id.task_status_layout, R.id.teacher_task_count_tv, R.id.teacher_task_success_icon, R.id.time_with_watch_icon_layout, R.id.timer_icon_iv};
        // This first pass only tests that each view is present. It stops at the first id
        // findViewById cannot find. For example, if task_ll_2 is absent, the exception names it
        // and the ids after it are never checked.
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // The second pass repeats each search to get the typed view. findViewById has a generic
        // return type, so assigning to a typed local inserts a cast. A view of another type under
        // the same id throws ClassCastException here.
        TextView countsTv = view.findViewById(R.id.counts_tv);
        TextView deadlineTv = view.findViewById(R.id.deadline_tv);
        ImageView optionButton = view.findViewById(R.id.option_button);
        View optionButtonInvisible = view.findViewById(R.id.option_button_invisible);
        TextView remainingTv = view.findViewById(R.id.remaining_tv);
        ImageView starIconIv = view.findViewById(R.id.star_icon_iv);
        LinearLayout studentTaskStatusLay = view.findViewById(R.id.student_task_status_lay);
        View subOfGroupMarginView = view.findViewById(R.id.sub_of_group_margin_view);
        ImageView task1StatusIm = view.findViewById(R.id.task_1_status_im);
        TextView task1TitleTv = view.findViewById(R.id.task_1_title_tv);
        ImageView task2StatusIm = view.findViewById(R.id.task_2_status_im);
        TextView task2TitleTv = view.findViewById(R.id.task_2_title_tv);
        ImageView task3StatusIm = view.findViewById(R.id.task_3_status_im);
        TextView task3TitleTv = view.findViewById(R.id.task_3_title_tv);
        LinearLayout taskLl1 = view.findViewById(R.id.task_ll_1);
        LinearLayout taskLl2 = view.findViewById(R.id.task_ll_2);
        LinearLayout taskLl3 = view.findViewById(R.id.task_ll_3);
        ConstraintLayout taskStatusLayout = view.findViewById(R.id.task_status_layout);
        TextView teacherTaskCountTv = view.findViewById(R.id.teacher_task_count_tv);
        ImageView teacherTaskSuccessIcon = view.findViewById(R.id.teacher_task_success_icon);
        LinearLayout timeWithWatchIconLayout = view.findViewById(R.id.time_with_watch_icon_layout);
        ImageView timerIconIv = view.findViewById(R.id.timer_icon_iv);
        // The root cast requires the row's top view to be a ConstraintLayout. This is checked only
        // here, after all 22 children were found.
        return new PostTaskItemLayoutBinding((ConstraintLayout) view, countsTv, deadlineTv, optionButton, optionButtonInvisible, remainingTv, starIconIv, studentTaskStatusLay, subOfGroupMarginView, task1StatusIm, task1TitleTv, task2StatusIm, task2TitleTv, task3StatusIm, task3TitleTv, taskLl1, taskLl2, taskLl3, taskStatusLayout, teacherTaskCountTv, teacherTaskSuccessIcon, timeWithWatchIconLayout, timerIconIv);
    }
}
