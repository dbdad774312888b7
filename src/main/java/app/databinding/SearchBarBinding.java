package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchBarBinding {
    public final ConstraintLayout bottomBar;
    public final TextView emptyText;
    public final RecyclerView resultsRecyclerView;
    public final EditText searchField;
    public final ImageView searchIcon;
    public final ConstraintLayout root;

    /**
     * root is the first ConstraintLayout and bottomBar the last, constraintLayout2; emptyText is
     * the first TextView. Each field's meaning rests on argument position alone.
     */
    public SearchBarBinding(ConstraintLayout root2, ConstraintLayout constraintLayout, EditText editText, ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2, RecyclerView recyclerView, ConstraintLayout constraintLayout2) {
        this.root = root2;
        this.searchField = editText;
        this.searchIcon = imageView;
        this.emptyText = textView;
        this.resultsRecyclerView = recyclerView;
        this.bottomBar = constraintLayout2;
    }
}
