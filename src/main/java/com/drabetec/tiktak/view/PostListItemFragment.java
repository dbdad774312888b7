/*
 * Shows one video post with its like, comment, info and report controls, backed by a PostViewModel
 * that holds the post data and a countdown timer. onCreate reads the post id and detail flag from
 * the arguments. onCreateView inflates and binds the layout, ties the player to the fragment
 * lifecycle and routes button taps to onClick. onViewCreated observes the post data and the timer
 * and binds the current post; onResume binds it again, and each bind gives the option button a
 * report handler chosen by the user's role. Like taps by students write or remove an entry under
 * the post's "likedUsers" child through the repository, while other roles get a list of who liked
 * the post.
 */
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
import app.group.base.BaseFragment;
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

import com.google.android.gms.tasks.Task;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;

import unnamed.VisibilityToggle;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Implements View.OnClickListener itself, so one onClick method serves every button registered in
 * onCreateView, dispatching on the view id.
 */
public final class PostListItemFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The view model is created on the first getViewModel call, from the store that
     * ViewModelStoreProvider returns for a producer of this fragment; the null factory argument
     * keeps the default factory.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PostViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), null);
    /**
     * Set in onCreateView and not cleared in onDestroyView; most accesses copy it to a local and
     * assert it is non-null before use.
     */
    public PostListItemBinding binding;
    /**
     * Null until onCreate finds an arguments bundle; the click handlers that need it throw
     * Kotlin's uninitialized-property exception while it is still null.
     */
    public String postId;
    /**
     * When true, onCreateView installs a back action that navigates up, and isUserPostList returns
     * false.
     */
    public boolean isDetail = true;
    /**
     * Passed as the first argument of the VisibilityToggle that becomes the player's playing
     * listener; the ready listener's toggle gets 1 instead.
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * Reads postId and isDetail from getArguments() after the superclass call. A missing bundle leaves
     * both fields at their defaults.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String string = bundle.getString("postId");
            // A bundle without a "postId" string makes this throw a NullPointerException, so any
            // caller that passes arguments must include the id.
            Intrinsics.checkNotNull(string);
            this.postId = string;
            // The default of true means a bundle with no "isDetail" key still gets the detail
            // behaviour, including the navigate-up back action.
            this.isDetail = bundle.getBoolean("isDetail", true);
        }
    }


    /**
     * Wires the option button to the report sheet for the current role and picks its icon. It is
     * called from both onViewCreated and onResume, so it must stay safe to repeat; each call replaces the previous
     * listener.
     */
    public final void bindPost(PostData postData) {
        // The listener captures the postData passed to this call, so the report count and group id
        // it sends are those of the most recent bind, not read again at tap time.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Students get ReportFragment with the post and group ids; every other role gets
                // ReportTeacherSheet with the post id and the report count.
                if(PostListItemFragment.this.isStudentValue()) {
                    String postId = PostListItemFragment.this.postId;
                    if (postId != null) {
                        String groupId = postData.groupId;
                        // groupId is checked as well and throws if the post has none, before any
                        // sheet is built.
                        Intrinsics.checkNotNullParameter(postId, "postId");
                        Intrinsics.checkNotNullParameter(groupId, "groupId");
                        ReportFragment reportStudentBottomSheetFragment = new ReportFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("postId", postId);
                        bundle.putString("groupId", groupId);
                        reportStudentBottomSheetFragment.setArguments(bundle);
                        reportStudentBottomSheetFragment.setExpandOnShow(true);
                        // Shown through the child fragment manager, so the sheet belongs to this
                        // fragment; every tap adds another instance under the same tag.
                        reportStudentBottomSheetFragment.show(PostListItemFragment.this.getChildFragmentManager(), "reportStudentBottomSheetFragment");
                    } else {
                        // This call always throws; the following throw null only satisfies the
                        // compiler's need for the branch to end.
                        Intrinsics.throwUninitializedPropertyAccessException("postId");
                        throw null;
                    }
                } else{
                    String postId = PostListItemFragment.this.postId;
                    if (postId != null) {
                        // The long count is passed unchanged in the bundle under "numberOfReports"
                        // for the teacher sheet to read.
                        long reportCount = postData.numberOfReports;
                        Intrinsics.checkNotNullParameter(postId, "postId");
                        ReportTeacherSheet reportTeacherBottomSheetFragment = new ReportTeacherSheet();
                        Bundle bundle = new Bundle();
                        bundle.putString("postId", postId);
                        bundle.putLong("numberOfReports", reportCount);
                        reportTeacherBottomSheetFragment.setArguments(bundle);
                        reportTeacherBottomSheetFragment.setExpandOnShow(true);
                        reportTeacherBottomSheetFragment.show(PostListItemFragment.this.getChildFragmentManager(), "reportTeacherBottomSheetFragment");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("postId");
                        throw null;
                    }
                }
            }
        };

        PostListItemBinding binding1 = binding;
        Intrinsics.checkNotNull(binding1);
        // Replaces the listener set in onCreateView. Until a post is bound, taps on this button reach
        // onClick, which has no case for it.
        binding1.btnOption.setOnClickListener(onClickListener);

        // Teachers see an alert icon when the post has been reported
        if (isStudentValue() || postData.numberOfReports <= 0) {
            // For example, a student always gets the plain icon, a teacher on a post with 0
            // reports gets the plain icon, and a teacher on a post with 3 reports gets the alert
            // icon.
            PostListItemBinding binding2 = binding;
            Intrinsics.checkNotNull(binding2);
            binding2.btnOption.setImageResource(R.drawable.ic_post_option);
        } else {
            PostListItemBinding binding3 = binding;
            Intrinsics.checkNotNull(binding3);
            binding3.btnOption.setImageResource(R.drawable.ic_post_option_alert);
        }

    }

    /**
     * Pages of the home feed are the user's own post list; the detail page is not.
     */
    public final boolean isUserPostList() {
        return !this.isDetail;
    }

    /**
     * Uses null-safe equality against getUserId, and returns false while the view model holds no
     * post data yet.
     */
    public final boolean isCreator() {
        PostData data = getViewModel().postData.getValue();
        return data != null && Intrinsics.areEqual(data.creatorId, getUserId());
    }

    /**
     * The first call triggers creation of the view model through the lazy field; later calls
     * return the same instance.
     */
    public final PostViewModel getViewModel() {
        return (PostViewModel) viewModel.getValue();

    }

    /**
     * Builds the binding by hand from findViewById lookups, then sets up the player, the click
     * routing and the activity's title and back action before returning the root view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.post_list_item_fragment, container, false);
        // Bind every required view; the first one missing is reported below
        int missingId = R.id.btn_info;
        ImageView btnInfo = view.findViewById(R.id.btn_info);
        if (btnInfo != null) {
            // missingId always names the view about to be looked up, so a null at any level
            // unwinds with that id; if btn_option is absent, the exception names btn_option, not
            // btn_info.
            missingId = R.id.btn_option;
            ImageView btnOption = view.findViewById(R.id.btn_option);
            if (btnOption != null) {
                missingId = R.id.comment_btn;
                ImageView commentBtn = view.findViewById(R.id.comment_btn);
                if (commentBtn != null) {
                    missingId = R.id.comment_count_tv;
                    TextView commentCountTv = view.findViewById(R.id.comment_count_tv);
                    if (commentCountTv != null) {
                        missingId = R.id.group_name_tv;
                        TextView groupNameTv = view.findViewById(R.id.group_name_tv);
                        if (groupNameTv != null) {
                            missingId = R.id.information_cl;
                            ConstraintLayout informationCl = view.findViewById(R.id.information_cl);
                            if (informationCl != null) {
                                missingId = R.id.interaction_group_ll;
                                LinearLayout interactionGroupLl = view.findViewById(R.id.interaction_group_ll);
                                if (interactionGroupLl != null) {
                                    missingId = R.id.like_btn;
                                    ImageView likeBtn = view.findViewById(R.id.like_btn);
                                    if (likeBtn != null) {
                                        missingId = R.id.like_count_tv;
                                        TextView likeCountTv = view.findViewById(R.id.like_count_tv);
                                        if (likeCountTv != null) {
                                            missingId = R.id.play_btn;
                                            ImageView playBtn = view.findViewById(R.id.play_btn);
                                            if (playBtn != null) {
                                                missingId = R.id.play_iv;
                                                ImageView playIv = view.findViewById(R.id.play_iv);
                                                if (playIv != null) {
                                                    missingId = R.id.progress_circular;
                                                    ProgressBar progressCircular = view.findViewById(R.id.progress_circular);
                                                    if (progressCircular != null) {
                                                        missingId = R.id.publisher_name_tv;
                                                        TextView publisherNameTv = view.findViewById(R.id.publisher_name_tv);
                                                        if (publisherNameTv != null) {
                                                            missingId = R.id.quest_rv;
                                                            RecyclerView questRv = view.findViewById(R.id.quest_rv);
                                                            if (questRv != null) {
                                                                missingId = R.id.show_details_icon;
                                                                ImageView showDetailsIcon = view.findViewById(R.id.show_details_icon);
                                                                if (showDetailsIcon != null) {
                                                                    missingId = R.id.star_container;
                                                                    LinearLayout starContainer = view.findViewById(R.id.star_container);
                                                                    if (starContainer != null) {
                                                                        missingId = R.id.star_icon_iv;
                                                                        ImageView starIconIv = view.findViewById(R.id.star_icon_iv);
                                                                        if (starIconIv != null) {
                                                                            missingId = R.id.star_value_Tv;
                                                                            TextView starValueTv = view.findViewById(R.id.star_value_Tv);
                                                                            if (starValueTv != null) {
                                                                                missingId = R.id.task_done_iv;
                                                                                ImageView taskDoneIv = view.findViewById(R.id.task_done_iv);
                                                                                if (taskDoneIv != null) {
                                                                                    missingId = R.id.time_container;
                                                                                    LinearLayout timeContainer = view.findViewById(R.id.time_container);
                                                                                    if (timeContainer != null) {
                                                                                        missingId = R.id.timer_icon_iv;
                                                                                        ImageView timerIconIv = view.findViewById(R.id.timer_icon_iv);
                                                                                        if (timerIconIv != null) {
                                                                                            missingId = R.id.timer_value_Tv;
                                                                                            TextView timerValueTv = view.findViewById(R.id.timer_value_Tv);
                                                                                            if (timerValueTv != null) {
                                                                                                missingId = R.id.video_view;
                                                                                                PostPlayer videoView = view.findViewById(R.id.video_view);
                                                                                                if (videoView != null) {
                                                                                                    // The layout's root view must be a ConstraintLayout,
                                                                                                    // or this cast throws ClassCastException before the
                                                                                                    // binding is stored.
                                                                                                    PostListItemBinding newBinding = new PostListItemBinding((ConstraintLayout) view, btnInfo,
                                                                                                            btnOption, commentBtn, commentCountTv, groupNameTv, informationCl,
                                                                                                            interactionGroupLl, likeBtn, likeCountTv, playBtn, playIv,
                                                                                                            progressCircular, publisherNameTv, questRv, showDetailsIcon, starContainer,
                                                                                                            starIconIv, starValueTv, taskDoneIv, timeContainer, timerIconIv,
                                                                                                            timerValueTv, videoView);
                                                                                                    binding = newBinding;
                                                                                                    Intrinsics.checkNotNull(newBinding);
                                                                                                    ConstraintLayout root = newBinding.root;
                                                                                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");


                                                                                                    PostListItemBinding binding1 = binding;
                                                                                                    Intrinsics.checkNotNull(binding1);
                                                                                                    PostPlayer postPlayer = binding1.videoView;
                                                                                                    final Lifecycle lifecycle = getLifecycle();
                                                                                                    Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                                                                                                    // The player follows this fragment's lifecycle;
                                                                                                    // onDestroyView removes it again.
                                                                                                    postPlayer.setLifeCycleObserver(lifecycle);


                                                                                                    // All five buttons send taps to this fragment's
                                                                                                    // onClick; bindPost later gives btnOption its own
                                                                                                    // listener, replacing this one.
                                                                                                    PostListItemBinding binding2 = binding;
                                                                                                    Intrinsics.checkNotNull(binding2);
                                                                                                    binding2.commentBtn.setOnClickListener(this);
                                                                                                    PostListItemBinding binding3 = binding;
                                                                                                    Intrinsics.checkNotNull(binding3);
                                                                                                    binding3.likeBtn.setOnClickListener(this);
                                                                                                    PostListItemBinding binding4 = binding;
                                                                                                    Intrinsics.checkNotNull(binding4);
                                                                                                    binding4.playBtn.setOnClickListener(this);
                                                                                                    PostListItemBinding binding5 = binding;
                                                                                                    Intrinsics.checkNotNull(binding5);
                                                                                                    binding5.btnInfo.setOnClickListener(this);
                                                                                                    PostListItemBinding binding6 = binding;
                                                                                                    Intrinsics.checkNotNull(binding6);
                                                                                                    binding6.btnOption.setOnClickListener(this);


                                                                                                    PostListItemBinding binding7 = binding;
                                                                                                    Intrinsics.checkNotNull(binding7);
                                                                                                    PostPlayer postPlayer2 = binding7.videoView;
                                                                                                    // The playing listener gets a toggle built with
                                                                                                    // DEFAULT_STATE and the ready listener one built
                                                                                                    // with 1; both hold a reference to this fragment.
                                                                                                    VisibilityToggle playIconToggle = new VisibilityToggle(DEFAULT_STATE, this);
                                                                                                    Objects.requireNonNull(postPlayer2);
                                                                                                    Intrinsics.checkNotNullParameter(playIconToggle, "listener");
                                                                                                    // Assigning the field replaces whatever listener the
                                                                                                    // player held, so each of the two kinds has only one
                                                                                                    // listener at a time.
                                                                                                    postPlayer2.playingListener = playIconToggle;

                                                                                                    PostListItemBinding binding8 = binding;
                                                                                                    Intrinsics.checkNotNull(binding8);
                                                                                                    PostPlayer postPlayer3 = binding8.videoView;
                                                                                                    VisibilityToggle progressToggle = new VisibilityToggle(1, this);
                                                                                                    Objects.requireNonNull(postPlayer3);
                                                                                                    Intrinsics.checkNotNullParameter(progressToggle, "listener");
                                                                                                    postPlayer3.readyListener = progressToggle;

                                                                                                    // The title is set on every view creation, list or
                                                                                                    // detail; with no base activity attached this step
                                                                                                    // is skipped.
                                                                                                    BaseActivity baseActivity = getBaseActivity();
                                                                                                    if (baseActivity != null) {
                                                                                                        baseActivity.setTitle();
                                                                                                    }
                                                                                                    // Only the detail screen sends the activity's back
                                                                                                    // action to navigateUp; list pages leave whatever
                                                                                                    // back action the activity already had.
                                                                                                    if (isDetail) {
                                                                                                        BaseActivity baseActivity2 = getBaseActivity();
                                                                                                        if (baseActivity2 != null) {
                                                                                                            baseActivity2.setBackAction(new View.OnClickListener() {
                                                                                                                @Override
                                                                                                                public final void onClick(View clickedView) {
                                                                                                                    PostListItemFragment.this.getNavController().navigateUp();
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
        // Reached only when some lookup returned null, so the layout file and this method must
        // name the same set of ids.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Handles play, info, comment and like taps. Taps from any other registered view match no case
     * and do nothing.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        switch (v.getId()) {
            // Starts or pauses the video.
            case R.id.play_btn: {
                // If the player has not created its ExoPlayer yet the tap does nothing. Otherwise
                // playWhenReady becomes the opposite of isPlaying: a playing video pauses, and a
                // paused or buffering one is asked to play.
                SimpleExoPlayer player = binding.videoView.exoPlayer;
                if (player != null) player.setPlayWhenReady(!player.isPlaying());
                return;
            }
            // Opens the detail screen for this post; the generated args object is built only to
            // copy its postId into a plain bundle, and null navigation options mean the graph's
            // defaults apply.
            case R.id.btn_info:{
                NavController navController = getNavController();
                String postId = this.postId;

                if (postId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("postId");
                    throw null;
                } else {
                    PostDetailFragmentArgs args = new PostDetailFragmentArgs(postId);
                    Bundle bundle = new Bundle();
                    bundle.putString("postId", args.postId);

                    navController.navigate(R.id.postDetailFragment, bundle, null);
                    return;
                }
            }
            // Each tap creates a new comment sheet carrying only the post id and shows it through
            // the child fragment manager.
            case R.id.comment_btn:{
                String postId = this.postId;
                if (postId != null) {
                    Intrinsics.checkNotNullParameter(postId, "postId");
                    CommentBottomSheetFragment commentBottomSheetFragment = new CommentBottomSheetFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("postId", postId);
                    commentBottomSheetFragment.setArguments(bundle);
                    commentBottomSheetFragment.show(getChildFragmentManager(), "post_comments_dialog_fragment");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("postId");
                    throw null;
                }
            }
            case R.id.like_btn: {
                // Roles other than student see who liked the post; students toggle their own like.
                if (isNotStudentValue()) {
                    PostData data = getViewModel().postData.getValue();
                    if (data != null) {
                        // An empty likedUsers list shows a snackbar instead of opening an empty
                        // sheet; with no post data loaded the tap does nothing.
                        if (!data.likedUsers.isEmpty()) {
                            String name = data.groupName;
                            List<LikeData> likedUsers = data.likedUsers;
                            new LikeBottomSheetFragment(name, likedUsers).show(getChildFragmentManager(), "likes_dialog_fragment");
                        } else {
                            ViewUtilsKt.showSnackFromResource(this, R.string.no_one_liked_error, 2);
                        }
                    }
                } else {
                    PostData data = getViewModel().postData.getValue();
                    if (data != null) {
                        // The icon is flipped at once from the isLiked value read now, before the
                        // write starts: a liked post switches to the white icon, an unliked one to
                        // the red icon. Nothing here waits for the write to finish.
                        ImageView postLikeBtn;
                        if (data.isLiked) {
                            PostListItemBinding binding1 = binding;
                            Intrinsics.checkNotNull(binding1);
                            postLikeBtn = binding1.likeBtn;

                            postLikeBtn.setImageResource(R.drawable.ic_like_24dp_white);
                        } else {
                            PostListItemBinding binding1 = binding;
                            Intrinsics.checkNotNull(binding1);
                            postLikeBtn = binding1.likeBtn;

                            postLikeBtn.setImageResource(R.drawable.ic_liked_24dp_red);
                        }

                        PostViewModel postViewModel = getViewModel();
                        // The same snapshot decides the write: an unliked post gets a metadata map
                        // set at postId/likedUsers/userId, and a liked post has that child
                        // removed.
                        if (!data.isLiked) {
                            PostRepository repository = postViewModel.postRepository;
                            // The post and user ids come from the view model, not this fragment's
                            // postId field, so the view model must be set up for the same post
                            // this fragment shows.
                            String likedPostId = postViewModel.postId;
                            String userId = postViewModel.userId;
                            Objects.requireNonNull(repository);
                            Intrinsics.checkNotNullParameter(likedPostId, "postId");
                            Intrinsics.checkNotNullParameter(userId, "userId");
                            Map<String, Object> newLike = repository.createMetadata();
                            Task<Void> task = repository.videoPostsRef.child(likedPostId).child("likedUsers").child(userId).setValue(newLike);
                            Intrinsics.checkNotNullExpressionValue(task, "postReference.child(post\u2026userId).setValue(newLike)");
                            // The method returns without waiting; completion is handled by
                            // listeners given the repository, and the post id as well on success.
                            task.addOnSuccessListener(new LikeAddedListener<>(repository, likedPostId)).addOnFailureListener(new LikeAddFailureListener(repository));
                        } else {
                            PostRepository repository = postViewModel.postRepository;
                            String likedPostId = postViewModel.postId;
                            String userId = postViewModel.userId;
                            Objects.requireNonNull(repository);
                            Intrinsics.checkNotNullParameter(likedPostId, "postId");
                            Intrinsics.checkNotNullParameter(userId, "userId");
                            // Removing the user's child under likedUsers is the inverse of the set
                            // above, keyed by the same post and user ids.
                            Task<Void> task = repository.videoPostsRef.child(likedPostId).child("likedUsers").child(userId).removeValue();
                            Intrinsics.checkNotNullExpressionValue(task, "postReference.child(post\u2026ild(userId).removeValue()");
                            task.addOnSuccessListener(new LikeRemovedListener<>(repository, likedPostId)).addOnFailureListener(new LikeRemoveFailureListener(repository));
                        }
                    }
                }
                return;
            }

        }
    }

    /**
     * Pauses the player and unregisters it before the view goes away; it was added as an observer
     * of the fragment's lifecycle, which outlives the view while the fragment sits on the back
     * stack.
     */
    @Override
    public void onDestroyView() {
        PostListItemBinding binding1 = binding;
        Intrinsics.checkNotNull(binding1);
        binding1.videoView.onPlayerPaused();
        getLifecycle().removeObserver(binding.videoView);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Rebinding on every resume reapplies the option button's handler and icon from whatever
        // post data the view model holds now; nothing happens if none has loaded.
        super.onResume();
        PostData data = getViewModel().postData.getValue();
        if (data != null) {
            Intrinsics.checkNotNullExpressionValue(data, "it");
            bindPost(data);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not add a second one.
        getViewModel().postData.observe(getViewLifecycleOwner(), new PostDataObserver<>(this));
        // The current value is also read directly, so a post that is already loaded gets its timer
        // and bind right away.
        PostData value = getViewModel().postData.getValue();
        if (value != null) {
            // Expired posts skip the countdown setup; other posts give the timer their
            // dueTimeStamp as its end time.
            if (!value.isExpired) {
                CountdownLiveData timer = getViewModel().likeCount;
                // endTime is set before startTimer. startTimer is called only when the timer
                // already has active observers; otherwise onActive starts it.
                timer.endTime = value.dueTimeStamp;
                if (timer.hasActiveObservers()) {
                    timer.startTimer();
                }
            }
            Intrinsics.checkNotNullExpressionValue(value, "it");
            bindPost(value);
        }
        // Registered after endTime is assigned, so the timer already carries the post's due time
        // when this observer first becomes active.
        getViewModel().likeCount.observe(getViewLifecycleOwner(), new TimerObserver<>(this));
    }
}
