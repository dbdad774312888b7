package app.ui;

import android.view.View;

import com.drabetec.tiktak.view.GroupCreateEditFragment;

import androidx.lifecycle.MutableLiveData;

public final class GroupCreateEditSaveClickListener implements View.OnClickListener {
    public final GroupCreateEditFragment fragment;

    public GroupCreateEditSaveClickListener(GroupCreateEditFragment groupCreateEditFragment) {
        this.fragment = groupCreateEditFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View p0) {
        // Saves first, then runs a new search with the current query. Every click creates its own
        // LiveData, observed for the view lifecycle, whose results go to GroupResultObserver.
        this.fragment.saveGroup();
        ContentViewModel viewModel = this.fragment.getViewModel();
        MutableLiveData results = new MutableLiveData<>();
        viewModel.repository.search(viewModel.query, results);
        results.observe(this.fragment.getViewLifecycleOwner(), new GroupResultObserver(this.fragment));
    }
}
