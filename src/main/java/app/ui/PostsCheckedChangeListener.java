/*
 * Toggles PostListFragment's posts RecyclerView between its group adapter and its post adapter as
 * the switch changes, storing the state in groupSwitchChecked, in parallel to GroupSwitchListener.
 */
package app.ui;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.SwitchSettingsBinding;

public final class PostsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PostListFragment fragment;

    public PostsCheckedChangeListener(PostListFragment postListFragment) {
        this.fragment = postListFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RecyclerView recyclerView;
        RecyclerView.Adapter adapter;
        // Recorded on the fragment so that its other code can read which adapter is shown.
        this.fragment.groupSwitchChecked = isChecked;
        if (isChecked) {
            SwitchSettingsBinding switchSettingsBinding = this.fragment.binding;
            // Throws when the fragment's binding is null instead of ignoring the toggle.
            Intrinsics.checkNotNull(switchSettingsBinding);
            recyclerView = switchSettingsBinding.postsRv;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.postsRv");
            adapter = this.fragment.groupAdapter;
        } else {
            SwitchSettingsBinding switchSettingsBinding = this.fragment.binding;
            Intrinsics.checkNotNull(switchSettingsBinding);
            recyclerView = switchSettingsBinding.postsRv;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.postsRv");
            adapter = this.fragment.postAdapter;
        }
        // The adapter is set as it is; a null adapter leaves the list showing nothing.
        recyclerView.setAdapter(adapter);
    }
}
