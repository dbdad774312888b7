/*
 * Keeps the views of a quest row inside a post: the quest text and points, a done icon, and
 * separate status areas for a student and a teacher. The constructor receives eleven views in
 * layout order and stores nine of them in public final fields.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class QuestLayoutInPostBinding {
    public final ConstraintLayout questLayoutCl;
    public final LinearLayout questPointLl;
    public final TextView questPointTv;
    public final TextView questTv;
    public final ImageView doneQuestIv;
    public final ConstraintLayout root;
    public final TextView studentQuestStatusTv;
    public final LinearLayout teacherQuestStatusLay;
    public final TextView teacherUserCompleteCountTv;

    /**
     * Fields follow argument positions: questPointLl is the first LinearLayout and teacherQuestStatusLay
     * the third, linearLayout3; questPointTv, questTv, studentQuestStatusTv and teacherUserCompleteCountTv are the four
     * TextViews in order.
     */
    public QuestLayoutInPostBinding(ConstraintLayout root2, ImageView imageView, ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView textView, ImageView imageView2, TextView textView2, LinearLayout linearLayout2, TextView textView3, LinearLayout linearLayout3, TextView textView4) {
        this.root = root2;
        // doneQuestIv takes the first ImageView argument. root2 and constraintLayout are both
        // ConstraintLayouts, so swapping them compiles but exchanges the row root with the inner
        // questLayoutCl.
        this.doneQuestIv = imageView;
        this.questLayoutCl = constraintLayout;
        this.questPointLl = linearLayout;
        this.questPointTv = textView;
        this.questTv = textView2;
        this.studentQuestStatusTv = textView3;
        this.teacherQuestStatusLay = linearLayout3;
        this.teacherUserCompleteCountTv = textView4;
    }
}
