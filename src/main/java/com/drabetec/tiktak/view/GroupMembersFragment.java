/*
 * Shows the members of one group, named by the navigation arguments, together with a section for
 * the group owner. Its view model is created lazily through a factory that needs the group id from
 * the arguments, so the arguments must be present before the view model is first read.
 * onCreateView binds the layout and builds the adapter, whose row taps go to GroupMembersActions.
 * onViewCreated then observes the view model's member list, group name and owner id and pushes
 * each into the list, the toolbar title and the owner section.
 */
package com.drabetec.tiktak.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yapsapp.aos.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.adapters.GroupMemberAdapter;
import app.databinding.GroupMemberBinding;
import app.repository.UserRepository;
import app.group.base.BaseActivity;
import app.group.base.BaseFragment;
import app.quest.viewmodel.factory.GroupViewModelFactory;
import app.ui.GroupOwnerBinder;
import app.ui.GroupMembersFragmentArgs;
import app.ui.GroupMembersShareLinkObserver;
import app.util.ViewUtilsKt;
import app.viewmodel.GroupViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentViewModelLazyKt;

/**
 * Group members fragment
 */
public final class GroupMembersFragment extends BaseFragment {
    /**
     * Set in onCreateView; the observers in onViewCreated read it and rely on onCreateView having
     * returned first.
     */
    public GroupMemberBinding binding;
    /**
     * Its members list is replaced in place on every member update.
     */
    public GroupMemberAdapter adapter;

    public static final int defaultIndex = 0;

    /**
     * Lazily holds the GroupMembersFragmentArgs read from the fragment's
     * arguments bundle. The first access throws if the fragment has no arguments.
     */
    public final NavArgsLazy argsLazy;
    /**
     * Yields the GroupViewModel, which is created on first access in the store returned through
     * ownerProvider and built by ViewModelFactoryProvider.
     */
    public final Lazy membersViewModelLazy;

    public GroupMembersFragment() {
        // ViewModelStoreProvider casts its result to ViewModelStoreOwner, so it must produce one.
        OwnerFragmentProvider ownerProvider = new OwnerFragmentProvider(this);
        argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(GroupMembersFragmentArgs.class),
                new ArgumentsProvider(this));

        // Runs only when the view model is first created, so getArgs and isNotStudentValue are
        // read at that moment rather than during construction.
        final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            @Override
            public ViewModelProvider.Factory invoke() {
                return new GroupViewModelFactory(GroupMembersFragment.this,
                        getArgs().groupId,
                        isNotStudentValue());
            }

            ViewModelFactoryProvider() {
                super(0);
            }
        }

        membersViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(GroupViewModel.class),
                new ViewModelStoreProvider(ownerProvider),
                new ViewModelFactoryProvider());
    }

    /**
     * Returns the navigation arguments. The first call throws
     * IllegalStateException when the fragment has no arguments.
     */
    public final GroupMembersFragmentArgs getArgs() {
        return (GroupMembersFragmentArgs) argsLazy.getValue();
    }

    public final GroupViewModel getMembersViewModel() {
        // The first call creates or fetches the view model, which reads the arguments through the
        // factory.
        return (GroupViewModel) membersViewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NavHostFragment.findNavController(this);

        View view = inflater.inflate(R.layout.group_members_fragment, container, false);
        // Holds the id of the view being looked up, for the error message when it is missing
        int missingId = R.id.info_ll;
        // Each lookup sets missingId before it runs, so the exception at the end names the first
        // view not found; for example, if info_ll and members_rv are found but no_member_tv is
        // not, missingId is still R.id.no_member_tv when the chain stops.
        LinearLayout infoLl = view.findViewById(R.id.info_ll);
        if (infoLl != null) {
            missingId = R.id.members_rv;
            RecyclerView membersRv = view.findViewById(R.id.members_rv);
            if (membersRv != null) {
                missingId = R.id.no_member_tv;
                TextView noMemberTv = view.findViewById(R.id.no_member_tv);
                if (noMemberTv != null) {
                    missingId = R.id.teacher_avatar_civ;
                    CircleImageView teacherAvatarCiv = view.findViewById(R.id.teacher_avatar_civ);
                    if (teacherAvatarCiv != null) {
                        missingId = R.id.teacher_caption;
                        TextView teacherCaption = view.findViewById(R.id.teacher_caption);
                        if (teacherCaption != null) {
                            missingId = R.id.teacher_cl;
                            ConstraintLayout teacherCl = view.findViewById(R.id.teacher_cl);
                            if (teacherCl != null) {
                                missingId = R.id.teacher_name_abb_tv;
                                TextView teacherNameAbbTv = view.findViewById(R.id.teacher_name_abb_tv);
                                if (teacherNameAbbTv != null) {
                                    missingId = R.id.teacher_name_tv;
                                    TextView teacherNameTv = view.findViewById(R.id.teacher_name_tv);
                                    if (teacherNameTv != null) {
                                        // Built only when all eight views exist; the root is cast
                                        // to ConstraintLayout, so the layout's root must be one.
                                        binding = new GroupMemberBinding((ConstraintLayout) view, infoLl, membersRv,
                                                noMemberTv, teacherAvatarCiv, teacherCaption, teacherCl,
                                                teacherNameAbbTv, teacherNameTv);

                                        // Codes 0, 1 and 2 give the accept, reject and remove
                                        // actions, each acting on this fragment; the adapter also
                                        // receives whether the user is not a student.
                                        adapter = new GroupMemberAdapter(isNotStudentValue(), new GroupMembersActions(0, this),
                                                new GroupMembersActions(1, this), new GroupMembersActions(2, this));

                                        BaseActivity baseActivity = getMainActivity();

                                        // Only users the activity marks as students get the share
                                        // icon; for everyone else the right icon is hidden.
                                        if (baseActivity.isStudentValue()) {
                                            View.OnClickListener actionClick = v -> {
                                                GroupViewModel viewModel = getMembersViewModel();
                                                // Each tap creates a new LiveData and observer, so
                                                // the group is loaded again on every tap, and each
                                                // observer stays attached until the view's lifecycle
                                                // is destroyed.
                                                MutableLiveData liveData = new MutableLiveData<>();
                                                viewModel.groupRepository.loadGroupForJoin(viewModel.groupId, liveData);
                                                liveData.observe(getViewLifecycleOwner(),
                                                        new GroupMembersShareLinkObserver(GroupMembersFragment.this));
                                            };
                                            baseActivity.setRightIcon(R.drawable.ic_nav_share, actionClick);
                                        } else {
                                            baseActivity.hideRightIcon();
                                        }

                                        baseActivity.setTitle();
                                        baseActivity.setBackAction();

                                        binding.membersRv.setAdapter(adapter);
                                        ViewUtilsKt.applyDivider(binding.membersRv);
                                        return binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each member update refills the adapter's list in place and redraws all rows; the
        // empty-state text is shown only when the list has no entries.
        getMembersViewModel().members.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                List members = (List) value;

                GroupMemberAdapter memberAdapter = GroupMembersFragment.this.adapter;
                // A null adapter skips the refill, but the empty-state text below is still
                // updated.
                if (memberAdapter != null) {
                    memberAdapter.members.clear();
                    memberAdapter.members.addAll(members);
                    memberAdapter.notifyDataSetChanged();
                }

                // Needs binding to be set, which holds once onCreateView has returned normally.
                binding.noMemberTv.setVisibility(members.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });

        getMembersViewModel().groupName.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object groupName) {
                // Keeps the toolbar title in step with the group name as it changes.
                getMainActivity().setToolbarTitle((String) groupName);
            }
        });

        // Each owner id update looks up that user's details and passes them to GroupOwnerBinder,
        // which holds this fragment.
        getMembersViewModel().groupOwner.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object ownerId) {
                // The shared UserRepository instance is created on the first owner update and
                // reused afterwards.
                if (UserRepository.instance == null) {
                    UserRepository.instance = new UserRepository();
                }
                UserRepository current = UserRepository.instance;
                UserRepository userInfoRepository = current == null ? new UserRepository() : current;
                userInfoRepository.getUserDetail((String) ownerId, new GroupOwnerBinder(GroupMembersFragment.this));
            }
        });

    }

}
