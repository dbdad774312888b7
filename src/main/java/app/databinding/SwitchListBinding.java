package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchListBinding {
    public final TextView descriptionText;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final SwitchMaterial switchToggle;

    /**
     * root comes first and switchToggle second; the third argument is not read; recyclerView and
     * descriptionText are the fourth and fifth.
     */
    public SwitchListBinding(ConstraintLayout root2, SwitchMaterial switchMaterial, ConstraintLayout constraintLayout, RecyclerView recyclerView2, TextView textView) {
        this.root = root2;
        this.switchToggle = switchMaterial;
        this.recyclerView = recyclerView2;
        this.descriptionText = textView;
    }
}
