/*
 * Keeps five views of a quest answer row: the answer text, the file card and its link label, the
 * quest title and the tasks icon.
 */
package app.databinding;

import android.widget.ImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one quest with the student's answer (user_answer_layout); tasksIconIv is the
 * tasks icon.
 */
public final class QuestItemBinding {
    public final TextView answerTv;

    public final ConstraintLayout fileCv;

    public final TextView fileNameLinkTv;

    public final TextView questTitleTv;

    public final ImageView tasksIconIv;

    /**
     * answerTv, fileNameLinkTv and questTitleTv are the second, third and fourth of the five
     * TextView parameters. A caller that passes them out of order binds the wrong labels without a
     * compile error.
     */
    public QuestItemBinding(LinearLayoutCompat root, TextView answerHeaderTv, ImageView answerIconIv, TextView answerTv, ConstraintLayout fileCv, TextView fileNameLinkTv, ImageView mimeTypeIv, TextView questTitleTv, TextView tasksHeaderTv, ImageView tasksIconIv) {
        this.answerTv = answerTv;
        this.fileCv = fileCv;
        this.fileNameLinkTv = fileNameLinkTv;
        this.questTitleTv = questTitleTv;
        this.tasksIconIv = tasksIconIv;
    }
}
