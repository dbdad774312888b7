/*
 * Lets the user pick one of their groups, or start creating one, and hands the pick back to the
 * hosting activity as its result. The view model is scoped to this fragment's own ViewModelStore
 * through FragmentProvider and SelectViewModelStoreProvider. Its groups LiveData drives both the
 * list and the empty-state image. The two button listeners are made once in the constructor and
 * attached in onCreateView, while the back action cancels the result instead. onCreateView must
 * bind the views before onViewCreated starts observing, because the observer writes to binding.
 */
package com.drabetec.tiktak.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.yapsapp.aos.R;

import app.adapters.GroupSelectAdapter;
import app.databinding.GroupSelectFragmentBinding;
import app.group.base.BaseActivity;
import app.group.base.BaseFragment;
import app.ui.GroupSelectViewModel;
import app.util.ViewUtilsKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentViewModelLazyKt;

/**
 * Group select fragment
 */
public final class GroupSelectFragment extends BaseFragment {
    public GroupSelectFragmentBinding binding;
    /**
     * Replaced on every onCreateView; GroupSelectClickListener reads its selectedGroupId at click
     * time.
     */
    public GroupSelectAdapter adapter;

    public final Lazy groupViewModelLazy;
    public final View.OnClickListener createGroupListener;
    public final View.OnClickListener confirmSelectionListener;

    public static final int defaultIndex = 0;

    public GroupSelectFragment() {
        FragmentProvider ownerProvider = new FragmentProvider(this);
        // Passing null as the factory leaves creation to the fragment's default view model
        // factory.
        groupViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GroupSelectViewModel.class),
                new SelectViewModelStoreProvider(ownerProvider), null);
        // Code 1 opens group creation and code 0 returns the selected group; both act on this
        // fragment.
        createGroupListener = new GroupSelectClickListener(1, this);
        confirmSelectionListener = new GroupSelectClickListener(0, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.group_select_fragment, container, false);
        // Holds the id of the view being looked up, for the error message when it is missing
        int missingId = R.id.bottom_nav_lay;
        // Each lookup sets missingId before it runs, so a missing btn_select, for instance, ends
        // in an exception that names btn_select.
        ConstraintLayout bottomNavLay = view.findViewById(R.id.bottom_nav_lay);
        if (bottomNavLay != null) {
            missingId = R.id.btn_select;
            ImageView btnSelect = view.findViewById(R.id.btn_select);
            if (btnSelect != null) {
                missingId = R.id.groups_rv;
                RecyclerView groupsRv = view.findViewById(R.id.groups_rv);
                if (groupsRv != null) {
                    missingId = R.id.no_group_iv;
                    ImageView noGroupIv = view.findViewById(R.id.no_group_iv);
                    if (noGroupIv != null) {
                        // The root view is cast to ConstraintLayout, so the layout must have one
                        // at its root.
                        binding = new GroupSelectFragmentBinding((ConstraintLayout) view, bottomNavLay, btnSelect, groupsRv, noGroupIv);

                        // Without a BaseActivity, the toolbar actions and title are left
                        // untouched, but the list is still set up.
                        BaseActivity baseActivity = getBaseActivity();

                        if (baseActivity != null) {
                            baseActivity.setJoinGroupAction(createGroupListener);
                            // Back finishes the activity with RESULT_CANCELED and an empty intent,
                            // so the caller gets no group id.
                            baseActivity.setBackAction(v -> {
                                Activity activity = getBaseActivity();
                                if (activity != null) {
                                    activity.setResult(Activity.RESULT_CANCELED, new Intent());
                                    activity.finish();
                                }
                            });
                            baseActivity.setToolbarTitle(baseActivity.getString(R.string.select_group_up));
                        }

                        binding.btnSelect.setOnClickListener(confirmSelectionListener);

                        adapter = new GroupSelectAdapter();
                        binding.groupsRv.setAdapter(adapter);
                        ViewUtilsKt.applyDivider(binding.groupsRv);
                        return binding.rootLayout;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        ((GroupSelectViewModel) groupViewModelLazy.getValue()).groups.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                // An empty list shows the no-group image and clears the adapter; a non-empty list
                // hides the image and replaces the adapter's contents with the new list.
                List groups = (List) value;
                GroupSelectAdapter groupAdapter;
                if (groups.isEmpty()) {
                    updateEmptyState(GroupSelectFragment.this, true);
                    groupAdapter = GroupSelectFragment.this.adapter;
                    // A null adapter ends the update early, after the image has already been
                    // toggled.
                    if (groupAdapter == null) {
                        return;
                    }
                    groupAdapter.groups.clear();
                    // Adding EmptyList leaves the list empty after the clear.
                    groupAdapter.groups.addAll(EmptyList.INSTANCE);
                } else {
                    updateEmptyState(GroupSelectFragment.this, false);
                    groupAdapter = GroupSelectFragment.this.adapter;
                    if (groupAdapter == null) {
                        return;
                    }
                    groupAdapter.groups.clear();
                    groupAdapter.groups.addAll(groups);
                }
                // Redraws every row because the whole list was swapped.
                groupAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Requires binding to have been set by onCreateView, otherwise it throws NullPointerException.
     */
    public static final void updateEmptyState(GroupSelectFragment fragment, boolean isEmpty) {
        ImageView noGroupIv;
        int visibility;
        // true shows the no-group image; false hides it with GONE, so it takes up no space.
        if (isEmpty) {
            GroupSelectFragmentBinding currentBinding = fragment.binding;
            if (currentBinding == null)
                throw null;

            noGroupIv = currentBinding.noGroupIv;
            visibility = View.VISIBLE;
        } else {
            GroupSelectFragmentBinding currentBinding = fragment.binding;
            if (currentBinding == null) {
                throw null;
            }

            noGroupIv = currentBinding.noGroupIv;
            visibility = View.GONE;
        }
        noGroupIv.setVisibility(visibility);
    }

    /**
     * Plays the same role as ViewModelStoreProvider: it fetches the ViewModelStore of whatever
     * ownerProducer returns, which must be a ViewModelStoreOwner, but it skips the not-null check.
     */
    public static final class SelectViewModelStoreProvider extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            return store;
        }

        public SelectViewModelStoreProvider(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }
    }

}
