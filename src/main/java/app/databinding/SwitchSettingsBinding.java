package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchSettingsBinding {
    public final TextView descriptionText;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final SwitchMaterial switchToggle;

    /**
     * root is the first argument, not the second ConstraintLayout; recyclerView and
     * descriptionText come from the fourth and fifth arguments.
     */
    public SwitchSettingsBinding(ConstraintLayout root2, SwitchMaterial switchMaterial, ConstraintLayout constraintLayout, RecyclerView recyclerView2, TextView textView) {
        this.root = root2;
        this.switchToggle = switchMaterial;
        this.recyclerView = recyclerView2;
        this.descriptionText = textView;
    }
}
