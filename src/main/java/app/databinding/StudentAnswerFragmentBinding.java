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
     * The first argument is the root layout; answerLlc is the LinearLayoutCompat.
     */
    public StudentAnswerFragmentBinding(ConstraintLayout constraintLayout, LinearLayoutCompat linearLayoutCompat, ScrollView scrollView) {
        rootLayout = constraintLayout;
        answerLlc = linearLayoutCompat;
    }
}
