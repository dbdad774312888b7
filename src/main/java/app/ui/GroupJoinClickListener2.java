package app.ui;

import android.view.View;

import com.drabetec.tiktak.view.GroupsFragment;

import app.model.OperationResultData;
import app.util.ViewUtilsKt;
import app.viewmodel.UserGroupsViewModel;

import java.util.Objects;

public final class GroupJoinClickListener2 implements View.OnClickListener {
    public final GroupsFragment fragment;
    public final String groupId;

    public GroupJoinClickListener2(GroupsFragment groupsFragment, String str) {
        this.fragment = groupsFragment;
        this.groupId = str;
    }

    /**
     * This starts a join request for the stored group and observes only its outcome. A failure
     * calls q0 on the fragment and shows the returned message. Success produces no UI from this
     * listener.
     */
    @Override
    public final void onClick(View view) {
        GroupsFragment groupsFragment = this.fragment;
        int defaultIndex = GroupsFragment.DEFAULT_INDEX;
        UserGroupsViewModel viewModel = groupsFragment.getViewModel();
        String str = this.groupId;
        Objects.requireNonNull(viewModel);
        v.o.c.g_2.e(str, "groupId");
        // A new LiveData is created for each click, so each observer sees only its own request's
        // result.
        r.p.s_2 liveData = new r.p.s_2<>();
        viewModel.groupRepository.joinGroup(str, liveData);
        liveData.f(this.fragment.E(), new r.p.t_2() {

            @Override
            public void a(Object obj) {
                OperationResultData operationResultData2 = (OperationResultData) obj;
                if (!operationResultData2.success) {
                    GroupJoinClickListener2.this.fragment.q0();
                    ViewUtilsKt.showMessageText(GroupJoinClickListener2.this.fragment, operationResultData2.message, 2);
                }
            }
        });
    }
}
