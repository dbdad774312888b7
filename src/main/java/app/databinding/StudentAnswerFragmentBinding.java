/*
 * Keeps the student answers screen's root and its answerLlc container, both fixed once
 * constructed.
 */
package app.databinding;

import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of a student's answers screen (student_answer_fragment).
 */
public final class StudentAnswerFragmentBinding {
    public final ConstraintLayout rootLayout;

    public final LinearLayoutCompat answerLlc;

    /**
     * root is stored as rootLayout; every other stored argument keeps its parameter name.
     */
    public StudentAnswerFragmentBinding(ConstraintLayout root, LinearLayoutCompat answerLlc, ScrollView scrollView) {
        rootLayout = root;
        this.answerLlc = answerLlc;
    }
}
