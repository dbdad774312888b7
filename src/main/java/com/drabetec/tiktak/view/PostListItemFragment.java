package com.drabetec.tiktak.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import app.group.base.BaseActivity;
import app.group.base.ProfilePhotoFragment;
import app.databinding.PostListItemBinding;
import app.model.LikeData;
import app.report.ui.ReportFragment;
import app.report.ReportTeacherSheet;
import app.client.core.repository.LikeAddFailureListener;
import app.client.core.repository.LikeAddedListener;
import app.client.core.repository.LikeRemoveFailureListener;
import app.client.core.repository.LikeRemovedListener;
import app.repository.PostRepository;
import app.camera.video.CountdownLiveData;
import app.ui.CommentBottomSheetFragment;
import app.ui.LikeBottomSheetFragment;
import app.ui.PostDataObserver;
import app.ui.PostDetailFragmentArgs;
import app.ui.TimerObserver;
import app.util.ViewUtilsKt;
import app.viewmodel.PostViewModel;

import com.drabetec.tiktak.customViews.PostPlayer;
import com.drabetec.tiktak.model.PostData;
import com.yapsapp.aos.R;

import g.g.a.c.j.i;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import r.h.b.f;
import r.p.n;

import unnamed.VisibilityToggle;

import v.o.c.g_2;
import v.o.c.q_2;

/**
 * Shows one post with its video player, like, comment and info buttons, and a report menu.
 * Students and non-students get different option and like behaviour, decided by isStudentValue and
 * isNotStudentValue.
 */
public final class PostListItemFragment extends ProfilePhotoFragment implements View.OnClickListener {
    /**
     * The view model comes from this fragment's own store, because FragmentProvider returns this
     * fragment as the owner.
     */
    public final v.c viewModel = f.q(this, q_2.a(PostViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), null);
    public PostListItemBinding binding;
    /**
     * Stays null when no argument bundle is present. Every handler that reads it then throws a
     * NullPointerException instead of going on.
     */
    public String postId;
    /**
     * True unless the arguments say false, including when the key is absent. Only in detail mode
     * is the activity's back action replaced.
     */
    public boolean isDetail = true;
    /**
     * Mode value for the loading VisibilityToggle. The ready toggle is given 1, so the two
     * listeners differ only in this value.
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * Reads postId and isDetail from this.l_2 after the superclass call. A missing bundle leaves
     * both fields at their defaults.
     */
    @Override
    public void Q(Bundle savedInstanceState) {
        super.Q(savedInstanceState);
        Bundle bundle = this.l_2;
        if (bundle != null) {
            String string = bundle.getString("postId");
            g_2.c(string);
            this.postId = string;
            this.isDetail = bundle.getBoolean("isDetail", true);
        }
    }


    /**
     * Wires the option button to the report sheet for the current role and picks its icon. It is
     * called from both g0 and k0, so it must stay safe to repeat; each call replaces the previous
     * listener.
     */
    public final void bindPost(PostData postData) {
        // The listener captures postData, so a report opened later uses the group and report count
        // from the last bind, not a fresh read.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Students report through ReportFragment, which needs the group. Everyone else
                // gets ReportTeacherSheet, which needs the current report count.
                if(PostListItemFragment.this.isStudentValue()) {
                    String str = PostListItemFragment.this.postId;
                    if (str != null) {
                        String str2 = postData.groupId;
                        g_2.e(str, "postId");
                        g_2.e(str2, "groupId");
                        ReportFragment reportStudentBottomSheetFragment = new ReportFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("postId", str);
                        bundle.putString("groupId", str2);
                        reportStudentBottomSheetFragment.v0(bundle);
                        reportStudentBottomSheetFragment.u0 = true;
                        reportStudentBottomSheetFragment.I0(PostListItemFragment.this.w(), "reportStudentBottomSheetFragment");
                    } else {
                        // A null postId ends here: throw null raises a NullPointerException, so no
                        // sheet opens.
                        g_2.k("postId");
                        throw null;
                    }
                } else{
                    String str = PostListItemFragment.this.postId;
                    if (str != null) {
                        // The count is passed as a long, exactly as captured at bind time.
                        long j = postData.numberOfReports;
                        g_2.e(str, "postId");
                        ReportTeacherSheet reportTeacherBottomSheetFragment = new ReportTeacherSheet();
                        Bundle bundle = new Bundle();
                        bundle.putString("postId", str);
                        bundle.putLong("numberOfReports", j);
                        reportTeacherBottomSheetFragment.v0(bundle);
                        reportTeacherBottomSheetFragment.u0 = true;
                        reportTeacherBottomSheetFragment.I0(PostListItemFragment.this.w(), "reportTeacherBottomSheetFragment");
                    } else {
                        g_2.k("postId");
                        throw null;
                    }
                }
            }
        };

        PostListItemBinding binding1 = binding;
        g_2.c(binding1);
        // Replaces the listener set in T. Until a post is bound, taps on this button reach
        // onClick, which has no case for it.
        binding1.btnOption.setOnClickListener(onClickListener);

        // Teachers see an alert icon when the post has been reported
        if (isStudentValue() || postData.numberOfReports <= 0) {
            // Zero or negative counts keep the plain icon. Students never see the alert, whatever
            // the count.
            PostListItemBinding binding2 = binding;
            g_2.c(binding2);
            binding2.btnOption.setImageResource(R.drawable.ic_post_option);
        } else {
            PostListItemBinding binding3 = binding;
            g_2.c(binding3);
            binding3.btnOption.setImageResource(R.drawable.ic_post_option_alert);
        }

    }

    /**
     * Every handler in this class reads through here, so all of them share one PostViewModel
     * instance.
     */
    public final PostViewModel getViewModel() {
        return (PostViewModel) viewModel.getValue();

    }

    /**
     * Inflates the post layout and builds the binding by hand. Each required view is looked up in
     * turn, and the first missing one stops the chain.
     */
    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        g_2.e(inflater, "inflater");
        View viewInflater = inflater.inflate(R.layout.post_list_item_fragment, container, false);
        // Bind every required view; the first one missing is reported below
        int missingId = R.id.btn_info;
        ImageView btnInfo = (ImageView) viewInflater.findViewById(R.id.btn_info);
        if (btnInfo != null) {
            // missingId is always updated before its own lookup. Keep that order when adding a
            // view, or the error names the wrong ID.
            missingId = R.id.btn_option;
            ImageView btnOption = (ImageView) viewInflater.findViewById(R.id.btn_option);
            if (btnOption != null) {
                missingId = R.id.comment_btn;
                ImageView commentBtn = (ImageView) viewInflater.findViewById(R.id.comment_btn);
                if (commentBtn != null) {
                    missingId = R.id.comment_count_tv;
                    TextView commentCountTv = (TextView) viewInflater.findViewById(R.id.comment_count_tv);
                    if (commentCountTv != null) {
                        missingId = R.id.group_name_tv;
                        TextView groupNameTv = (TextView) viewInflater.findViewById(R.id.group_name_tv);
                        if (groupNameTv != null) {
                            missingId = R.id.information_cl;
                            ConstraintLayout informationCl = (ConstraintLayout) viewInflater.findViewById(R.id.information_cl);
                            if (informationCl != null) {
                                missingId = R.id.interaction_group_ll;
                                LinearLayout interactionGroupLl = (LinearLayout) viewInflater.findViewById(R.id.interaction_group_ll);
                                if (interactionGroupLl != null) {
                                    missingId = R.id.like_btn;
                                    ImageView likeBtn = (ImageView) viewInflater.findViewById(R.id.like_btn);
                                    if (likeBtn != null) {
                                        missingId = R.id.like_count_tv;
                                        TextView likeCountTv = (TextView) viewInflater.findViewById(R.id.like_count_tv);
                                        if (likeCountTv != null) {
                                            missingId = R.id.play_btn;
                                            ImageView playBtn = (ImageView) viewInflater.findViewById(R.id.play_btn);
                                            if (playBtn != null) {
                                                missingId = R.id.play_iv;
                                                ImageView playIv = (ImageView) viewInflater.findViewById(R.id.play_iv);
                                                if (playIv != null) {
                                                    missingId = R.id.progress_circular;
                                                    ProgressBar progressCircular = (ProgressBar) viewInflater.findViewById(R.id.progress_circular);
                                                    if (progressCircular != null) {
                                                        missingId = R.id.publisher_name_tv;
                                                        TextView publisherNameTv = (TextView) viewInflater.findViewById(R.id.publisher_name_tv);
                                                        if (publisherNameTv != null) {
                                                            missingId = R.id.quest_rv;
                                                            RecyclerView questRv = (RecyclerView) viewInflater.findViewById(R.id.quest_rv);
                                                            if (questRv != null) {
                                                                missingId = R.id.show_details_icon;
                                                                ImageView showDetailsIcon = (ImageView) viewInflater.findViewById(R.id.show_details_icon);
                                                                if (showDetailsIcon != null) {
                                                                    missingId = R.id.star_container;
                                                                    LinearLayout starContainer = (LinearLayout) viewInflater.findViewById(R.id.star_container);
                                                                    if (starContainer != null) {
                                                                        missingId = R.id.star_icon_iv;
                                                                        ImageView starIconIv = (ImageView) viewInflater.findViewById(R.id.star_icon_iv);
                                                                        if (starIconIv != null) {
                                                                            missingId = R.id.star_value_Tv;
                                                                            TextView starValueTv = (TextView) viewInflater.findViewById(R.id.star_value_Tv);
                                                                            if (starValueTv != null) {
                                                                                missingId = R.id.task_done_iv;
                                                                                ImageView taskDoneIv = (ImageView) viewInflater.findViewById(R.id.task_done_iv);
                                                                                if (taskDoneIv != null) {
                                                                                    missingId = R.id.time_container;
                                                                                    LinearLayout timeContainer = (LinearLayout) viewInflater.findViewById(R.id.time_container);
                                                                                    if (timeContainer != null) {
                                                                                        missingId = R.id.timer_icon_iv;
                                                                                        ImageView timerIconIv = (ImageView) viewInflater.findViewById(R.id.timer_icon_iv);
                                                                                        if (timerIconIv != null) {
                                                                                            missingId = R.id.timer_value_Tv;
                                                                                            TextView timerValueTv = (TextView) viewInflater.findViewById(R.id.timer_value_Tv);
                                                                                            if (timerValueTv != null) {
                                                                                                missingId = R.id.video_view;
                                                                                                PostPlayer videoView = (PostPlayer) viewInflater.findViewById(R.id.video_view);
                                                                                                if (videoView != null) {
                                                                                                    // The cast assumes the layout's top element is a
                                                                                                    // ConstraintLayout.
                                                                                                    PostListItemBinding newBinding = new PostListItemBinding((ConstraintLayout) viewInflater, btnInfo,
                                                                                                            btnOption, commentBtn, commentCountTv, groupNameTv, informationCl,
                                                                                                            interactionGroupLl, likeBtn, likeCountTv, playBtn, playIv,
                                                                                                            progressCircular, publisherNameTv, questRv, showDetailsIcon, starContainer,
                                                                                                            starIconIv, starValueTv, taskDoneIv, timeContainer, timerIconIv,
                                                                                                            timerValueTv, videoView);
                                                                                                    // The field is assigned before any setup below,
                                                                                                    // because every following step reads binding rather
                                                                                                    // than newBinding.
                                                                                                    binding = newBinding;
                                                                                                    g_2.c(newBinding);
                                                                                                    ConstraintLayout root = newBinding.root;
                                                                                                    g_2.d(root, "binding.root");


                                                                                                    PostListItemBinding binding1 = binding;
                                                                                                    g_2.c(binding1);
                                                                                                    PostPlayer postPlayer = binding1.videoView;
                                                                                                    final n lifecycle = this.U;
                                                                                                    g_2.d(lifecycle, "lifecycle");
                                                                                                    // The player is given this fragment's U. V later
                                                                                                    // passes the same player to U again.
                                                                                                    postPlayer.setLifeCycleObserver(lifecycle);


                                                                                                    PostListItemBinding binding2 = binding;
                                                                                                    g_2.c(binding2);
                                                                                                    // These buttons all route to onClick, which switches
                                                                                                    // on the view ID. btn_option gets its real listener
                                                                                                    // later, in bindPost.
                                                                                                    binding2.commentBtn.setOnClickListener(this);
                                                                                                    PostListItemBinding binding3 = binding;
                                                                                                    g_2.c(binding3);
                                                                                                    binding3.likeBtn.setOnClickListener(this);
                                                                                                    PostListItemBinding binding4 = binding;
                                                                                                    g_2.c(binding4);
                                                                                                    binding4.playBtn.setOnClickListener(this);
                                                                                                    PostListItemBinding binding5 = binding;
                                                                                                    g_2.c(binding5);
                                                                                                    binding5.btnInfo.setOnClickListener(this);
                                                                                                    PostListItemBinding binding6 = binding;
                                                                                                    g_2.c(binding6);
                                                                                                    binding6.btnOption.setOnClickListener(this);


                                                                                                    PostListItemBinding binding7 = binding;
                                                                                                    g_2.c(binding7);
                                                                                                    PostPlayer postPlayer2 = binding7.videoView;
                                                                                                    VisibilityToggle visibilityToggle = new VisibilityToggle(DEFAULT_STATE, this);
                                                                                                    Objects.requireNonNull(postPlayer2);
                                                                                                    g_2.e(visibilityToggle, "listener");
                                                                                                    postPlayer2.loadingListener = visibilityToggle;

                                                                                                    PostListItemBinding binding8 = binding;
                                                                                                    g_2.c(binding8);
                                                                                                    PostPlayer postPlayer3 = binding8.videoView;
                                                                                                    VisibilityToggle visibilityToggle2 = new VisibilityToggle(1, this);
                                                                                                    Objects.requireNonNull(postPlayer3);
                                                                                                    g_2.e(visibilityToggle2, "listener");
                                                                                                    postPlayer3.readyListener = visibilityToggle2;

                                                                                                    // Toolbar setup runs for every instance. Only detail
                                                                                                    // mode adds a back action, so list pages keep
                                                                                                    // whatever the activity already has.
                                                                                                    BaseActivity baseActivity = getBaseActivity();
                                                                                                    if (baseActivity != null) {
                                                                                                        BaseActivity.setupToolbar(baseActivity, null, 1, null);
                                                                                                    }
                                                                                                    if (isDetail) {
                                                                                                        BaseActivity baseActivity2 = getBaseActivity();
                                                                                                        if (baseActivity2 != null) {
                                                                                                            baseActivity2.setBackAction(new View.OnClickListener() {
                                                                                                                @Override
                                                                                                                public final void onClick(View clickedView) {
                                                                                                                    // Back goes through the NavController of this
                                                                                                                    // fragment.
                                                                                                                    PostListItemFragment.this.getNavController().k();
                                                                                                                }
                                                                                                            });
                                                                                                        }
                                                                                                    }


                                                                                                    return root;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if like_btn is absent, the
        // message ends in "id/like_btn".
        String resourceName = viewInflater.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Handles info, comment and like taps. Taps from any other registered view match no case and
     * do nothing.
     */
    @Override
    public void onClick(View v) {
        g_2.e(v, "v");
        switch (v.getId()) {
            // Opens the detail screen for this post. The args object carries only postId, which is
            // copied back into a bundle under the same key.
            case R.id.btn_info:{
                NavController navController = getNavController();
                String str = this.postId;

                if (str == null) {
                    g_2.k("postId");
                    throw null;
                } else {
                    PostDetailFragmentArgs args = new PostDetailFragmentArgs(str);
                    Bundle bundle = new Bundle();
                    bundle.putString("postId", args.postId);

                    navController.h(R.id.postDetailFragment, bundle, null);
                    return;
                }
            }
            // Opens the comment sheet for this post under the tag "post_comments_dialog_fragment".
            case R.id.comment_btn:{
                String str = this.postId;
                if (str != null) {
                    g_2.e(str, "postId");
                    CommentBottomSheetFragment commentBottomSheetFragment = new CommentBottomSheetFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("postId", str);
                    commentBottomSheetFragment.v0(bundle);
                    commentBottomSheetFragment.I0(w(), "post_comments_dialog_fragment");
                    return;
                } else {
                    g_2.k("postId");
                    throw null;
                }
            }
            // Non-students see who liked the post, and students toggle their own like. Nothing
            // happens while the view model has no post yet.
            case R.id.like_btn: {
                if (isNotStudentValue()) {
                    PostData data = getViewModel().post.d();
                    if (data != null) {
                        // An empty list shows a snackbar instead of opening an empty sheet.
                        if (!data.likedUsers.isEmpty()) {
                            String name = data.title;
                            List<LikeData> likedUsers = data.likedUsers;
                            new LikeBottomSheetFragment(name, likedUsers).I0(w(), "likes_dialog_fragment");
                        } else {
                            ViewUtilsKt.showSnackFromResource(this, R.string.no_one_liked_error, 2);
                        }
                    }
                } else {
                    PostData data = getViewModel().post.d();
                    if (data != null) {
                        ImageView postLikeBtn;
                        // The icon is switched from the current isLiked before the write is sent,
                        // so the change shows as soon as the tap lands.
                        if (data.isLiked) {
                            PostListItemBinding binding1 = binding;
                            g_2.c(binding1);
                            postLikeBtn = binding1.likeBtn;

                            postLikeBtn.setImageResource(R.drawable.ic_like_24dp_white);
                        } else {
                            PostListItemBinding binding1 = binding;
                            g_2.c(binding1);
                            postLikeBtn = binding1.likeBtn;

                            postLikeBtn.setImageResource(R.drawable.ic_liked_24dp_red);
                        }

                        PostViewModel postViewModel = getViewModel();
                        if (!data.isLiked) {
                            // Likes are stored under likedUsers keyed by userId, so one user has
                            // at most one entry, and a repeated like overwrites it. This path uses
                            // the view model's postId and userId, not this fragment's postId.
                            PostRepository repository = postViewModel.repository;
                            String likedPostId = postViewModel.postId;
                            String userId = postViewModel.userId;
                            Objects.requireNonNull(repository);
                            g_2.e(likedPostId, "postId");
                            g_2.e(userId, "userId");
                            Map<String, Object> newLike = repository.createNewLike();
                            i task = repository.postReference.m(likedPostId).m("likedUsers").m(userId).q(newLike);
                            g_2.d(task, "postReference.child(post\u2026userId).setValue(newLike)");
                            task.h(new LikeAddedListener<>(repository, likedPostId)).e(new LikeAddFailureListener(repository));
                        } else {
                            // Unliking removes that same per-user path. As with adding, success
                            // and failure go to separate listeners.
                            PostRepository repository = postViewModel.repository;
                            String likedPostId = postViewModel.postId;
                            String userId = postViewModel.userId;
                            Objects.requireNonNull(repository);
                            g_2.e(likedPostId, "postId");
                            g_2.e(userId, "userId");
                            i task = repository.postReference.m(likedPostId).m("likedUsers").m(userId).p();
                            g_2.d(task, "postReference.child(post\u2026ild(userId).removeValue()");
                            task.h(new LikeRemovedListener<>(repository, likedPostId)).e(new LikeRemoveFailureListener(repository));
                        }
                    }
                }
                return;
            }

        }
    }

    @Override
    public void V() {
        PostListItemBinding binding1 = binding;
        g_2.c(binding1);
        binding1.videoView.onPlayerPaused();
        this.U.a_4.x(binding.videoView);
        I = true;
    }

    /**
     * Rebinds when the fragment comes back, so the option listener and icon reflect the latest
     * post value and role. With no post yet, nothing is bound.
     */
    @Override
    public void g0() {
        I = true;
        PostData data = getViewModel().post.d();
        if (data != null) {
            g_2.d(data, "it");
            bindPost(data);
        }
    }

    /**
     * Registers the post observer first, then binds any value already present. Only posts that are
     * not completed start a countdown.
     */
    @Override
    public void k0(View view, Bundle savedInstanceState) {
        g_2.e(view, "view");
        getViewModel().post.f(E(), new PostDataObserver<>(this));
        PostData value = getViewModel().post.d();
        if (value != null) {
            if (!value.isCompleted) {
                CountdownLiveData timer = getViewModel().timer;
                // timeLimit is set before startCountdown. startCountdown is called only when
                // timer.e() returns true.
                timer.timeLimit = value.timeLimit;
                if (timer.e()) {
                    timer.startCountdown();
                }
            }
            g_2.d(value, "it");
            bindPost(value);
        }
        // The timer observer is attached after any countdown has been started.
        getViewModel().timer.f(E(), new TimerObserver<>(this));
    }
}
