package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchListBinding {
    public final TextView tvNoPost;
    public final RecyclerView postsRv;
    public final ConstraintLayout root;
    public final SwitchMaterial groupSw;

    /**
     * root comes first and groupSw second; the third argument is not read; postsRv and
     * tvNoPost are the fourth and fifth.
     */
    public SwitchListBinding(ConstraintLayout root, SwitchMaterial groupSw, ConstraintLayout groupSwCl, RecyclerView postsRv, TextView tvNoPost) {
        this.root = root;
        this.groupSw = groupSw;
        this.postsRv = postsRv;
        this.tvNoPost = tvNoPost;
    }
}
