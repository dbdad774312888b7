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

public final class GroupJoinClickListener2 implements View.OnClickListener {
    public final GroupsFragment fragment;
    public final String groupId;

    public GroupJoinClickListener2(GroupsFragment groupsFragment, String str) {
        this.fragment = groupsFragment;
        this.groupId = str;
    }

    /**
     * This marks the stored group deleted and observes only its outcome. A failure calls
     * requireContext on the fragment and shows the returned message. Success produces no UI from
     * this listener.
     */
    @Override
    public final void onClick(View view) {
        GroupsFragment groupsFragment = this.fragment;
        int defaultIndex = GroupsFragment.DEFAULT_INDEX;
        GroupsViewModel viewModel = groupsFragment.getViewModel();
        String str = this.groupId;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(str, "groupId");
        // A new LiveData is created for each click, so each observer sees only its own request's
        // result.
        MutableLiveData liveData = new MutableLiveData<>();
        viewModel.groupRepository.markGroupDeleted(str, liveData);
        liveData.observe(this.fragment.getViewLifecycleOwner(), new Observer() {

            @Override
            public void onChanged(Object obj) {
                OperationResultData operationResultData2 = (OperationResultData) obj;
                if (!operationResultData2.success) {
                    GroupJoinClickListener2.this.fragment.requireContext();
                    ViewUtilsKt.showSnack(GroupJoinClickListener2.this.fragment, operationResultData2.message, 2);
                }
            }
        });
    }
}
