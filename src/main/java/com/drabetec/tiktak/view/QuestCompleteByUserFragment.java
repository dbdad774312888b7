/*
 * Shows the users tied to a quest in a divided list and keeps that list in step with a view model.
 * Navigation arguments are read lazily from the fragment's bundle and feed the view model factory,
 * so they are first touched when getViewModel is called in onViewCreated. onCreateView builds the
 * list, the adapter and the toolbar back action. onViewCreated then observes quest data, and each
 * emission refills the adapter, stores the joined user ids, sets the title and re-attaches the
 * group-users observer.
 */
package com.drabetec.tiktak.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.UserCompleteAdapter;
import app.group.base.BaseActivity;
import app.group.base.BaseFragment;
import app.databinding.RecyclerScreenBinding;
import app.quest.viewmodel.factory.PostQuestViewModelFactory;
import app.model.QuestUserDataWithQuestComplete;
import app.model.UserDataWithQuestComplete;
import app.ui.QuestCompleteByUserFragmentArgs;
import app.ui.QuestCompleteViewModel;
import app.ui.QuestUsersObserver;
import app.ui.StudentAnswerNavigator;
import app.ui.UserIdSelector;
import app.util.ViewUtilsKt;

import java.util.List;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;

public final class QuestCompleteByUserFragment extends BaseFragment {
    public static final int INITIAL_VALUE = 0;
    public UserCompleteAdapter adapter;
    public RecyclerScreenBinding binding;
    /**
     * Comma-joined ids from the latest quest emission; an empty string until the first one
     * arrives.
     */
    public String userIds;
    /**
     * Parses the arguments on the first getValue; ArgumentsSupplier throws if the fragment has no
     * bundle at that point.
     */
    public final NavArgsLazy argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(QuestCompleteByUserFragmentArgs.class), new ArgumentsSupplier(this));
    /**
     * The view model is created on its first getValue and cached by the lazy from then on.
     */
    public final Lazy viewModelDelegate;

    public QuestCompleteByUserFragment() {
        // Builds the view model factory from the navigation arguments
        final class FactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            FactorySupplier() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                // Each getArgs call returns the same cached args object, so the three ids all come
                // from one parse of the bundle.
                return new PostQuestViewModelFactory(QuestCompleteByUserFragment.this, QuestCompleteByUserFragment.this.getArgs().postId, QuestCompleteByUserFragment.this.getArgs().questId, QuestCompleteByUserFragment.this.getArgs().groupId);
            }
        }
        final FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // FragmentSupplier returns this fragment, so ViewModelStoreSupplier yields the fragment's
        // own store and the view model is scoped to this fragment, not to its activity;
        // ViewModelProvider only uses the factory when that store has no instance yet.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QuestCompleteViewModel.class), new ViewModelStoreSupplier(fragmentSupplier), new FactorySupplier());
        this.userIds = "";
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(com.yapsapp.aos.R.layout.quest_complete_by_user_fragment, container, false);

        View userRv = rootView.findViewById(com.yapsapp.aos.R.id.user_rv);
        // The layout is inflated directly, so a layout without user_rv is reported here by its
        // resource name instead of failing at the cast below.
        if (userRv == null) {
            String resourceName = rootView.getResources().getResourceName(com.yapsapp.aos.R.id.user_rv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        binding = new RecyclerScreenBinding((ConstraintLayout) rootView, (RecyclerView) userRv);
        Intrinsics.checkNotNull(binding);
        RecyclerView recyclerView = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.userRv");
        ViewUtilsKt.applyDivider(recyclerView);
        adapter = new UserCompleteAdapter(new StudentAnswerNavigator(this));
        Intrinsics.checkNotNull(binding);
        RecyclerView recyclerView2 = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.userRv");
        recyclerView2.setAdapter(adapter);
        BaseActivity baseActivity = getBaseActivity();
        // getBaseActivity can return null; when it does, hiding the right icon and setting the
        // back action are both skipped.
        if (baseActivity != null) {
            baseActivity.hideRightIcon();
        }
        BaseActivity baseActivity2 = getBaseActivity();
        if (baseActivity2 != null) {
            baseActivity2.setBackAction(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The toolbar back action navigates up through the nav controller.
                    QuestCompleteByUserFragment.this.getNavController().navigateUp();
                }
            });
        }
        Intrinsics.checkNotNull(binding);
        ConstraintLayout constraintLayout = binding.root;
        return constraintLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and added again on the next onViewCreated.
        getViewModel().questLiveData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object value) {
                QuestUserDataWithQuestComplete questData = (QuestUserDataWithQuestComplete) value;
                // Null emissions are ignored, leaving the list, title and userIds as they were.
                if (questData != null) {
                    UserCompleteAdapter userCompleteAdapter = QuestCompleteByUserFragment.this.adapter;
                    if (userCompleteAdapter != null) {
                        // allowClose is assigned before notifyDataSetChanged below, so the rebind
                        // runs after the new value is in place.
                        userCompleteAdapter.allowClose = QuestCompleteByUserFragment.this.getViewModel().questComplete;
                    }
                    UserCompleteAdapter userCompleteAdapter2 = QuestCompleteByUserFragment.this.adapter;
                    if (userCompleteAdapter2 != null) {
                        List<UserDataWithQuestComplete> list = questData.users;
                        Intrinsics.checkNotNullParameter(list, "users");
                        // The adapter's own list is cleared and refilled in place, then redrawn in
                        // full; an empty users list leaves the list empty.
                        userCompleteAdapter2.users.clear();
                        userCompleteAdapter2.users.addAll(list);
                        userCompleteAdapter2.notifyDataSetChanged();
                    }
                    // Joins the value UserIdSelector takes from each user with commas, e.g.
                    // three users give "a,b,c".
                    String joined = CollectionsKt.joinToString(questData.users, ",", "", "", -1, "...", UserIdSelector.INSTANCE);
                    QuestCompleteByUserFragment.this.userIds = joined;
                    QuestCompleteByUserFragment.this.setTitle(questData.title);
                    // Registered only after userIds is set, so group-user updates see the current
                    // joined value. The one from an earlier emission is removed first.
                    QuestCompleteByUserFragment.this.getViewModel().groupUsersLiveData.removeObservers(QuestCompleteByUserFragment.this.getViewLifecycleOwner());
                    QuestCompleteByUserFragment.this.getViewModel().groupUsersLiveData.observe(QuestCompleteByUserFragment.this.getViewLifecycleOwner(), new QuestUsersObserver(QuestCompleteByUserFragment.this));
                }
            }
        });
    }


    public final QuestCompleteByUserFragmentArgs getArgs() {
        // The first call parses the bundle through argsLazy; later calls return the cached
        // instance.
        return (QuestCompleteByUserFragmentArgs) this.argsLazy.getValue();
    }

    public final QuestCompleteViewModel getViewModel() {
        // The first call fetches the view model from the store or builds it through the factory;
        // later calls reuse it.
        return (QuestCompleteViewModel) this.viewModelDelegate.getValue();
    }
}
