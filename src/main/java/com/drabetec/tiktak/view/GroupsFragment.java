/*
 * Lists the user's groups in a RecyclerView and swaps in a role-specific empty-state image when
 * there are none. onCreateView points the main activity's toolbar action at join or create, builds
 * the view binding by hand, and wires a GroupAdapter with five GroupActionHandler instances.
 * onViewCreated then observes the view model's group summaries and replaces the adapter's list on
 * each emission. It also consumes a pending deep-link join code from the application object,
 * sending a join request only for students. The view model is resolved lazily and reached by the
 * handlers through getViewModel.
 */
package com.drabetec.tiktak.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.GroupAdapter;
import app.group.base.BaseFragment;
import app.databinding.ListScreenBinding;
import app.ui.GroupRequestObserver;
import app.util.ViewUtilsKt;
import app.viewmodel.GroupsViewModel;

import com.drabetec.tiktak.activities.YapsMainActivity;
import com.drabetec.tiktak.util.YapsApplication;
import com.yapsapp.aos.R;

import java.util.List;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;

public final class GroupsFragment extends BaseFragment {
    /**
     * Nothing is created here. The first getViewModel call creates or fetches the GroupsViewModel
     * through the lazy.
     */
    public final Lazy viewModel;
    /**
     * Null until onCreateView succeeds. updateEmptyState dereferences it, so it must not run
     * earlier.
     */
    public ListScreenBinding binding;
    /**
     * Null until onCreateView runs, which is why the summaries observer checks it before use.
     */
    public GroupAdapter groupsAdapter;

    public final View.OnClickListener joinGroupListener;

    public final View.OnClickListener createGroupListener;

    public GroupsFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GroupsViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
        // Both listeners are built once and shared by the activity's toolbar action and the
        // empty-state image.
        joinGroupListener = new GroupClickListener(1, this);
        createGroupListener = new GroupClickListener(0, this);
    }

    public final GroupsViewModel getViewModel() {
        return (GroupsViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        YapsMainActivity activity = getMainActivity();
        // isStudent must already hold a value, or unboxing it throws. Students get the join action
        // and everyone else gets create.
        View.OnClickListener listenerAction =
                activity.isStudent.getValue().booleanValue() ? joinGroupListener
                        : createGroupListener;

        activity.setJoinGroupAction(listenerAction);
        activity.hideLeftIcon();
        activity.setToolbarTitle(activity.getString(R.string.groups_up));

        View view = inflater.inflate(R.layout.groups_fragment, container, false);

        // Id of the view that could not be found, reported in the exception below
        int missingId = R.id.groups_rv;
        RecyclerView groupsRv = view.findViewById(R.id.groups_rv);
        if (groupsRv != null) {
            // missingId is updated before each lookup, so the exception below names the first view
            // that was not found.
            missingId = R.id.no_group_iv;
            ImageView noGroupIv = view.findViewById(R.id.no_group_iv);
            if (noGroupIv != null) {
                // The layout root is cast to ConstraintLayout, so groups_fragment must keep that
                // root type.
                binding = new ListScreenBinding((ConstraintLayout) view, groupsRv, noGroupIv);

                // The handler indices must stay in this order: 0 leave, 1 members, 2 share, 3
                // delete, 4 edit.
                groupsAdapter = new GroupAdapter(
                        isTeacher(),
                        new GroupActionHandler(0, this),
                        new GroupActionHandler(1, this),
                        new GroupActionHandler(2, this),
                        new GroupActionHandler(3, this),
                        new GroupActionHandler(4, this)
                );

                binding.groupsRv.setAdapter(groupsAdapter);
                ViewUtilsKt.applyDivider(binding.groupsRv);

                // The image and its click target are chosen by isTeacher here, while the toolbar
                // action above is chosen by the activity's isStudent.
                if (isTeacher()) {
                    binding.noGroupIv.setImageResource(R.drawable.img_no_group_teacher);
                    binding.noGroupIv.setOnClickListener(createGroupListener);
                } else {
                    binding.noGroupIv.setImageResource(R.drawable.img_no_group_student);
                    binding.noGroupIv.setOnClickListener(joinGroupListener);
                }

                return binding.root;
            }
        }
        // Reached only when groups_rv or no_group_iv is absent. getResourceName yields the full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Tied to the view lifecycle, so emissions stop when the view is destroyed. Each emission
        // replaces the whole adapter list.
        getViewModel().groupSummaries.observe(
                getViewLifecycleOwner(),
                groupsObject -> {
                    List groups = (List) groupsObject;
                    if (groups.isEmpty()) {
                        updateEmptyState(this, true);
                        GroupAdapter adapter = groupsAdapter;
                        if (adapter == null) {
                            return;
                        }
                        adapter.groups.clear();
                        // After clear, adding the empty list leaves the adapter with no rows.
                        adapter.groups.addAll(EmptyList.INSTANCE);
                        // Redraws every row, since the list was replaced wholesale.
                        adapter.notifyDataSetChanged();
                    } else {
                        updateEmptyState(this, false);
                        GroupAdapter adapter = groupsAdapter;
                        if (adapter == null) {
                            return;
                        }
                        adapter.groups.clear();
                        adapter.groups.addAll(groups);
                        adapter.notifyDataSetChanged();
                    }
                }
        );

        String code = YapsApplication.getInstance().deepLinkCode;
        // The request is sent only for a non-empty code and a student user.
        if (code != null && code.length() != 0 && isStudent()) {
            GroupsViewModel groupsViewModel = getViewModel();
            String joinCode = YapsApplication.getInstance().deepLinkCode;
            MutableLiveData result = new MutableLiveData<>();
            // The view model's userId goes with the code. GroupRequestObserver, attached next,
            // handles the outcome on this fragment's view lifecycle.
            groupsViewModel.groupRepository.requestJoinByCode(joinCode, groupsViewModel.userId, result);
            result.observe(getViewLifecycleOwner(), new GroupRequestObserver<>(this));
        }

        // The code is cleared even when no request was sent, so a later view creation never
        // repeats it.
        YapsApplication.getInstance().deepLinkCode = null;
    }

    /**
     * Static and driven by the fragment's binding, so it needs onCreateView to have run. GONE also
     * removes the image from layout instead of only hiding it.
     */
    public static final void updateEmptyState(GroupsFragment fragment, boolean isEmpty) {
        fragment.binding.noGroupIv.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    public static final int DEFAULT_INDEX = 0;
}
