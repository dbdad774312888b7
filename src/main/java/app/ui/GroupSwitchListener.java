/*
 * Swaps the fragment's posts list between its grouped and flat adapters when the switch is
 * toggled. The choice is recorded in the fragment's groupMode, so that onCreateView can restore
 * both the switch and the adapter after the view is rebuilt.
 */
package app.ui;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.SwitchListBinding;

public final class GroupSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final PostTaskCompletedFragment fragment;

    public GroupSwitchListener(PostTaskCompletedFragment postTaskCompletedFragment) {
        this.fragment = postTaskCompletedFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RecyclerView recyclerView;
        RecyclerView.Adapter adapter;
        this.fragment.groupMode = isChecked;
        if (isChecked) {
            SwitchListBinding switchListBinding = this.fragment.binding;
            Intrinsics.checkNotNull(switchListBinding);
            recyclerView = switchListBinding.postsRv;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.postsRv");
            adapter = this.fragment.groupAdapter;
        } else {
            SwitchListBinding switchListBinding = this.fragment.binding;
            Intrinsics.checkNotNull(switchListBinding);
            recyclerView = switchListBinding.postsRv;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.postsRv");
            adapter = this.fragment.allAdapter;
        }
        // setAdapter replaces the adapter on the same RecyclerView; both adapters keep their data,
        // since the fragment's posts observer fills both of them.
        recyclerView.setAdapter(adapter);
    }
}
