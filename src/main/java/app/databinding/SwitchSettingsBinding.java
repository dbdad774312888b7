package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchSettingsBinding {
    public final TextView tvNoPost;
    public final RecyclerView postsRv;
    public final ConstraintLayout root;
    public final SwitchMaterial groupSw;

    /**
     * root is the first argument, not the second ConstraintLayout; postsRv and
     * tvNoPost come from the fourth and fifth arguments.
     */
    public SwitchSettingsBinding(ConstraintLayout root, SwitchMaterial groupSw, ConstraintLayout groupSwCl, RecyclerView postsRv, TextView tvNoPost) {
        this.root = root;
        this.groupSw = groupSw;
        this.postsRv = postsRv;
        this.tvNoPost = tvNoPost;
    }
}
