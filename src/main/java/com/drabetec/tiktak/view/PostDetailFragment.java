/*
 * Shows one post in detail: it inflates a ScrollView layout, binds each view by hand into a
 * PostDetailFragmentBinding, and sets the host activity's toolbar to a back action, a hidden right
 * icon and a detail title. Once the view exists, it observes postData on a PostDetailViewModel
 * kept in this fragment's own store. Each emitted post fills the due date, points, group and
 * publisher texts. It also rebuilds the task list and shows the attached files list only when
 * there are files. The providers at the end exist only to give the lazy view model its store.
 */
package com.drabetec.tiktak.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetec.tiktak.model.PostData;
import com.yapsapp.aos.R;

import app.adapters.FileAdapter;
import app.adapters.PostDetailQuestAdapter;
import app.group.base.BaseActivity;
import app.group.base.BaseFragment;
import app.databinding.PostDetailFragmentBinding;
import app.ui.PostFileClickCallback;
import app.ui.PostDetailViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PostDetailFragment extends BaseFragment {

    /**
     * Built on the first getValue in this fragment's own ViewModelStore; the null factory argument
     * means the default factory is used, and the first read must come after the fragment is
     * attached.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PostDetailViewModel.class), new PostDetailFragment.ViewModelStoreProvider(new PostDetailFragment.FragmentProvider(this)), null);

    /**
     * Set in onCreateView and read later by the postData observer.
     */
    public PostDetailFragmentBinding binding;

    public static final int INITIAL_PAGE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.post_detail_fragment, container, false);
        int id;
        // Binds the views by hand and reports the first one that is missing.
        missingId:
        {
            // id is updated before each lookup so a break leaves it naming the failing view; e.g.
            // a missing tasks_rv reaches the throw with R.id.tasks_rv in the message.
            id = R.id.attached_files_tv;
            RecyclerView attachedFilesTv = view.findViewById(id);
            if (attachedFilesTv == null) {
                break missingId;
            }
            id = R.id.dua_date_value_tv;
            TextView duaDateValueTv = view.findViewById(id);
            if (duaDateValueTv == null) {
                break missingId;
            }
            id = R.id.due_date_header_tv;
            TextView dueDateHeaderTv = view.findViewById(id);
            if (dueDateHeaderTv == null) {
                break missingId;
            }
            id = R.id.files_header_tv;
            TextView filesHeaderTv = view.findViewById(id);
            if (filesHeaderTv == null) {
                break missingId;
            }
            id = R.id.files_icon_iv;
            ImageView filesIconIv = view.findViewById(id);
            if (filesIconIv == null) {
                break missingId;
            }
            id = R.id.files_info_cl;
            ConstraintLayout filesInfoCl = view.findViewById(id);
            if (filesInfoCl == null) {
                break missingId;
            }
            id = R.id.group_header_tv;
            TextView groupHeaderTv = view.findViewById(id);
            if (groupHeaderTv == null) {
                break missingId;
            }
            id = R.id.group_icon_iv;
            ImageView groupIconIv = view.findViewById(id);
            if (groupIconIv == null) {
                break missingId;
            }
            id = R.id.group_info_cl;
            ConstraintLayout groupInfoCl = view.findViewById(id);
            if (groupInfoCl == null) {
                break missingId;
            }
            id = R.id.group_value_tv;
            TextView groupValueTv = view.findViewById(id);
            if (groupValueTv == null) {
                break missingId;
            }
            id = R.id.point_header_tv;
            TextView pointHeaderTv = view.findViewById(id);
            if (pointHeaderTv == null) {
                break missingId;
            }
            id = R.id.point_icon_iv;
            ImageView pointIconIv = view.findViewById(id);
            if (pointIconIv == null) {
                break missingId;
            }
            id = R.id.point_info_cl;
            ConstraintLayout pointInfoCl = view.findViewById(id);
            if (pointInfoCl == null) {
                break missingId;
            }
            id = R.id.point_value_tv;
            TextView pointValueTv = view.findViewById(id);
            if (pointValueTv == null) {
                break missingId;
            }
            id = R.id.publisher_header_tv;
            TextView publisherHeaderTv = view.findViewById(id);
            if (publisherHeaderTv == null) {
                break missingId;
            }
            id = R.id.publisher_icon_iv;
            ImageView publisherIconIv = view.findViewById(id);
            if (publisherIconIv == null) {
                break missingId;
            }
            id = R.id.publisher_info_cl;
            ConstraintLayout publisherInfoCl = view.findViewById(id);
            if (publisherInfoCl == null) {
                break missingId;
            }
            id = R.id.publisher_value_tv;
            TextView publisherValueTv = view.findViewById(id);
            if (publisherValueTv == null) {
                break missingId;
            }
            id = R.id.tasks_header_tv;
            TextView tasksHeaderTv = view.findViewById(id);
            if (tasksHeaderTv == null) {
                break missingId;
            }
            id = R.id.tasks_icon_iv;
            ImageView tasksIconIv = view.findViewById(id);
            if (tasksIconIv == null) {
                break missingId;
            }
            id = R.id.tasks_info_cl;
            ConstraintLayout tasksInfoCl = view.findViewById(id);
            if (tasksInfoCl == null) {
                break missingId;
            }
            id = R.id.tasks_rv;
            RecyclerView tasksRv = view.findViewById(id);
            if (tasksRv == null) {
                break missingId;
            }
            id = R.id.time_info_cl;
            ConstraintLayout timeInfoCl = view.findViewById(id);
            if (timeInfoCl == null) {
                break missingId;
            }
            id = R.id.timer_icon_iv;
            ImageView timerIconIv = view.findViewById(id);
            if (timerIconIv == null) {
                break missingId;
            }
            // The root must be a ScrollView or the cast throws. Arguments must keep the
            // constructor's parameter order: many neighbours share a type, so a swap would still
            // compile but bind the wrong view.
            binding = new PostDetailFragmentBinding((ScrollView) view, attachedFilesTv,
                    duaDateValueTv, dueDateHeaderTv, filesHeaderTv, filesIconIv, filesInfoCl,
                    groupHeaderTv, groupIconIv, groupInfoCl, groupValueTv, pointHeaderTv,
                    pointIconIv, pointInfoCl, pointValueTv, publisherHeaderTv, publisherIconIv,
                    publisherInfoCl, publisherValueTv, tasksHeaderTv, tasksIconIv,
                    tasksInfoCl, tasksRv, timeInfoCl, timerIconIv);

            // When no BaseActivity is found the toolbar is left as it is, and the view is still
            // returned.
            BaseActivity baseActivity = getBaseActivity();
            if (baseActivity != null) {
                // Back goes to the previous navigation destination rather than finishing the
                // activity.
                baseActivity.setBackAction((View v) -> {
                    getNavController().navigateUp();
                });
                baseActivity.hideRightIcon();
                // These toolbar changes run on every view creation, so coming back to this screen
                // applies them again.
                baseActivity.setTitle(baseActivity.getString(R.string.yaps_detail));
            }

            return binding.root;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The first read creates the view model; a recreated view gets the same instance while the
        // fragment lives.
        PostDetailViewModel vm = (PostDetailViewModel) viewModel.getValue();

        // Bound to the view lifecycle, the observer is removed with the view; LiveData hands the
        // latest post to a newly active observer, so a recreated view is filled again without a
        // new load.
        vm.postData.observe(getViewLifecycleOwner(), new Observer<PostData>() {
            @Override
            public void onChanged(PostData post) {

                // Date reads dueTimeStamp as epoch milliseconds, and the pattern prints day/month
                // and 24-hour time without a year in the device's time zone; e.g. 0 on a device
                // set to UTC shows "01/01 00:00".
                binding.duaDateValueTv.setText(new SimpleDateFormat("dd/MM HH:mm", new Locale("tr")).format(new Date(post.dueTimeStamp)));
                // Converted to a string first, because setText with an int argument would treat it
                // as a string resource id.
                binding.pointValueTv.setText(String.valueOf(post.questPoint));
                binding.groupValueTv.setText(post.groupName);
                binding.publisherValueTv.setText(post.creatorName);


                // A new adapter is set on every emission, so the task list is rebuilt from the
                // post's videoQuests each time.
                binding.tasksRv.setAdapter(new PostDetailQuestAdapter(post.videoQuests));

                // post.files must not be null, since isEmpty is called on it directly.
                if (!post.files.isEmpty()) {
                    binding.filesInfoCl.setVisibility(View.VISIBLE);
                    // The click callback gets both this fragment and the post, so a tap on a file
                    // is handled against the post being shown.
                    binding.attachedFilesTv.setAdapter(new FileAdapter(post.files, new PostFileClickCallback(PostDetailFragment.this, post)));
                } else {
                    // With no files the files info block is hidden and the list's adapter is left
                    // unchanged.
                    binding.filesInfoCl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Supplies this fragment to ViewModelStoreProvider.
     */
    private static final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
        final Fragment fragment;

        @Override
        public Fragment invoke() {
            return this.fragment;
        }

        FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    private static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final Function0 fragmentProvider;

        @Override
        public ViewModelStore invoke() {
            // An AndroidX Fragment is a ViewModelStoreOwner, and its store keeps the model across
            // configuration changes.
            return ((ViewModelStoreOwner) this.fragmentProvider.invoke()).getViewModelStore();
        }

        ViewModelStoreProvider(Function0 fragmentProvider) {
            super(0);
            this.fragmentProvider = fragmentProvider;
        }
    }
}
