/*
 * Keeps a ConstraintLayout root and a RecyclerView as public final fields. Both are set once in
 * the constructor and never checked for null.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pairs a ConstraintLayout root with a single RecyclerView.
 */
public final class AllQuestCompleteListFragmentBinding {
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;

    public AllQuestCompleteListFragmentBinding(ConstraintLayout root2, RecyclerView recyclerView2) {
        this.root = root2;
        this.recyclerView = recyclerView2;
    }
}
