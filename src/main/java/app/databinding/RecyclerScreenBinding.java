package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as AllQuestCompleteListFragmentBinding: a ConstraintLayout root and a single RecyclerView.
 */
public final class RecyclerScreenBinding {
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;

    public RecyclerScreenBinding(ConstraintLayout root, RecyclerView userRv) {
        this.root = root;
        this.recyclerView = userRv;
    }
}
