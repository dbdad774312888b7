package app.databinding;

import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the scrolling form views.
 */
public final class ScrollFormBinding {
    public final ConstraintLayout rootLayout;

    public final LinearLayoutCompat formLayout;

    /**
     * The first argument is the root layout; the form is the LinearLayoutCompat.
     */
    public ScrollFormBinding(ConstraintLayout constraintLayout, LinearLayoutCompat linearLayoutCompat, ScrollView scrollView) {
        rootLayout = constraintLayout;
        formLayout = linearLayoutCompat;
    }
}
