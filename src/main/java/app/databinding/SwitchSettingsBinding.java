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
    public SwitchSettingsBinding(ConstraintLayout root2, SwitchMaterial switchMaterial, ConstraintLayout constraintLayout, RecyclerView recyclerView2, TextView textView) {
        this.root = root2;
        this.groupSw = switchMaterial;
        this.postsRv = recyclerView2;
        this.tvNoPost = textView;
    }
}
