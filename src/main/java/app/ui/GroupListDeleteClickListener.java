/*
 * Click handler for deleting a group straight from the groups list, holding only the fragment and
 * the group's ID. It sends the delete through GroupsViewModel's groupRepository, while the edit
 * screen goes through GroupCreateEditViewModel. Only failures are reported.
 */
package app.ui;

import android.view.View;

import com.drabetec.tiktak.view.GroupsFragment;

import app.model.OperationResultData;
import app.util.ViewUtilsKt;
import app.viewmodel.GroupsViewModel;

import java.util.Objects;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class GroupListDeleteClickListener implements View.OnClickListener {
    public final GroupsFragment fragment;
    public final String groupId;

    public GroupListDeleteClickListener(GroupsFragment groupsFragment, String groupId) {
        this.fragment = groupsFragment;
        this.groupId = groupId;
    }

    /**
     * This marks the stored group deleted and observes only its outcome. A failure calls
     * requireContext on the fragment and shows the returned message. Success produces no UI from
     * this listener.
     */
    @Override
    public final void onClick(View view) {
        GroupsFragment groupsFragment = this.fragment;
        GroupsViewModel viewModel = groupsFragment.getViewModel();
        String groupId = this.groupId;
        // Both checks throw NullPointerException before any request is made, so a null view model
        // or groupId never reaches the repository.
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        // A new LiveData is created for each click, so each observer sees only its own request's
        // result.
        MutableLiveData liveData = new MutableLiveData<>();
        viewModel.groupRepository.markGroupDeleted(groupId, liveData);
        // Observed for the view lifecycle, so a result that arrives after the view is destroyed is
        // not shown. The observer stays on this LiveData until then.
        liveData.observe(this.fragment.getViewLifecycleOwner(), new Observer() {

            @Override
            public void onChanged(Object obj) {
                // The value must be an OperationResultData, or the cast throws ClassCastException.
                OperationResultData result = (OperationResultData) obj;
                if (!result.success) {
                    GroupListDeleteClickListener.this.fragment.requireContext();
                    ViewUtilsKt.showSnack(GroupListDeleteClickListener.this.fragment, result.message, 2);
                }
            }
        });
    }
}
