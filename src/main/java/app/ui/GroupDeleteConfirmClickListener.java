/*
 * Click handler for confirming deletion of the group open in the edit screen. It starts the delete
 * through the edit view model's repository and hands the outcome to GroupDeleteResultObserver.
 */
package app.ui;

import android.view.View;

import com.drabetec.tiktak.view.GroupCreateEditFragment;

import androidx.lifecycle.MutableLiveData;

public final class GroupDeleteConfirmClickListener implements View.OnClickListener {
    public final GroupCreateEditFragment fragment;

    public GroupDeleteConfirmClickListener(GroupCreateEditFragment groupCreateEditFragment) {
        this.fragment = groupCreateEditFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View p0) {
        // Shows the loading dialog first, then marks the group of the current groupId deleted. Every
        // click creates its own LiveData, observed for the view lifecycle, whose results go to
        // GroupDeleteResultObserver.
        this.fragment.showLoadingDialog();
        GroupCreateEditViewModel viewModel = this.fragment.getViewModel();
        MutableLiveData results = new MutableLiveData<>();
        // The LiveData is passed to the repository before observe is called. A value posted
        // earlier is still delivered, because LiveData gives its latest value to a newly active
        // observer.
        viewModel.repository.markGroupDeleted(viewModel.groupId, results);
        results.observe(this.fragment.getViewLifecycleOwner(), new GroupDeleteResultObserver(this.fragment));
    }
}
