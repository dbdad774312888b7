/*
 * Keeps the root, a select button, the groups list and the noGroupIv image. The inner
 * ConstraintLayout argument has no field.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the group picker screen (group_select_fragment).
 */
public final class GroupSelectFragmentBinding {
    public final ImageView noGroupIv;

    public final ImageView btnSelect;

    public final RecyclerView groupsRv;

    public final ConstraintLayout rootLayout;

    /**
     * The first ConstraintLayout is the root; the first ImageView is btnSelect and the second
     * noGroupIv.
     */
    public GroupSelectFragmentBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, RecyclerView recyclerView, ImageView imageView2) {
        rootLayout = constraintLayout;
        btnSelect = imageView;
        groupsRv = recyclerView;
        // noGroupIv is the last argument, after the RecyclerView, while btnSelect is the ImageView
        // before the RecyclerView.
        noGroupIv = imageView2;
    }
}
