/*
 * Fills a RecyclerView with comments from the comments list, and each top-level row holds its own
 * child CommentAdapter that shows that comment's answers. onCreateViewHolder inflates a row,
 * checks all of its views and wraps them in a binding and a CommentViewHolder. onBindViewHolder
 * then fills the text, the like icon and, for top-level rows, the child list. It then finds the
 * owner's UserData on the comment, in userCache or through UserRepository. The reply and like
 * callbacks given to the constructor go to every holder, and the like callback also goes to each
 * child adapter, so likes on answers reach the same function. bindUser shows the owner's name and
 * avatar once UserData is known.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.yapsapp.aos.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.repository.UserRepository;
import app.databinding.CommentLayoutBinding;
import app.model.CommentData;
import app.model.UserData;
import app.util.ViewUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.ItemClickListener;

/**
 * Adapter for a comment list. Top-level lists nest one level of answers through a child
 * CommentAdapter per row. Nested lists get isNested true, which stops any deeper nesting.
 */
public final class CommentAdapter extends RecyclerView.Adapter {
    /**
     * True for child adapters. It is passed to every holder this adapter creates, where it hides
     * the reply button and leaves the sub-list unfilled.
     */
    public final boolean isNested;
    /**
     * Rows shown by position. For a child adapter, the parent's onBindViewHolder replaces this
     * content in place with a comment's answers.
     */
    public List<CommentData> comments;
    /**
     * Checked by comment userId when a comment carries no userData. A hit is stored on the
     * comment, so later binds of it skip the map.
     */
    public HashMap<String, UserData> userCache;
    public final Function1<CommentData, Unit> replyClickListener;
    public final Function2<Boolean, CommentData, Unit> likeClickListener;
    /**
     * Compared with each comment's userId to hide the like icon on the viewer's own comments.
     * Every holder's child adapter also receives it.
     */
    public final String currentUserId;

    /**
     * Starts with an empty comment list and cache. The casts only narrow the wildcard generics,
     * and the callbacks are kept as given for the holders.
     */
    @SuppressWarnings("unchecked")
    public CommentAdapter(
            String userId,
            boolean isNested,
            Function1<? super CommentData, Unit> replyOnClick,
            Function2<? super Boolean, ? super CommentData, Unit> likeComment
    ) {
        this.userCache = new HashMap<>();
        this.comments = new ArrayList<>();
        this.currentUserId = userId;
        this.isNested = isNested;
        this.replyClickListener = (Function1<CommentData, Unit>) replyOnClick;
        this.likeClickListener = (Function2<Boolean, CommentData, Unit>) likeComment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_layout, parent, false);
        // Tracks which view is being looked up so a missing one can be reported
        int missingId = R.id.avatar_cl;
        ConstraintLayout avatarLayout = view.findViewById(R.id.avatar_cl);
        if (avatarLayout != null) {
            missingId = R.id.comment_owner_tv;
            TextView commentOwner = view.findViewById(R.id.comment_owner_tv);
            if (commentOwner != null) {
                missingId = R.id.comment_value_tv;
                TextView commentValue = view.findViewById(R.id.comment_value_tv);
                if (commentValue != null) {
                    missingId = R.id.data_ll;
                    LinearLayout dataLayout = view.findViewById(R.id.data_ll);
                    if (dataLayout != null) {
                        missingId = R.id.first_two_letters;
                        TextView firstTwoLetters = view.findViewById(R.id.first_two_letters);
                        if (firstTwoLetters != null) {
                            missingId = R.id.give_answer_btn;
                            TextView giveAnswer = view.findViewById(R.id.give_answer_btn);
                            if (giveAnswer != null) {
                                missingId = R.id.interaction_group_ll;
                                LinearLayout interactionGroup = view.findViewById(R.id.interaction_group_ll);
                                if (interactionGroup != null) {
                                    missingId = R.id.like_count_tv;
                                    TextView likeCount = view.findViewById(R.id.like_count_tv);
                                    if (likeCount != null) {
                                        missingId = R.id.like_icon_iv;
                                        ImageView likeIcon = view.findViewById(R.id.like_icon_iv);
                                        if (likeIcon != null) {
                                            missingId = R.id.sub_comments_rv;
                                            RecyclerView subComments = view.findViewById(R.id.sub_comments_rv);
                                            if (subComments != null) {
                                                missingId = R.id.time_info_tv;
                                                TextView timeInfo = view.findViewById(R.id.time_info_tv);
                                                if (timeInfo != null) {
                                                    missingId = R.id.user_avatar_iv;
                                                    CircleImageView userAvatar = view.findViewById(R.id.user_avatar_iv);
                                                    if (userAvatar != null) {
                                                        // Reached only when all twelve lookups succeeded.
                                                        // The cast requires the layout's root to be a
                                                        // ConstraintLayout.
                                                        CommentLayoutBinding binding = new CommentLayoutBinding((ConstraintLayout) view,
                                                                avatarLayout, commentOwner, commentValue, dataLayout, firstTwoLetters,
                                                                giveAnswer, interactionGroup, likeCount, likeIcon, subComments,
                                                                timeInfo, userAvatar);
                                                        // The holder gets this adapter's isNested and both
                                                        // callbacks, and it builds its own child adapter in
                                                        // its constructor.
                                                        return new CommentViewHolder(
                                                                binding,
                                                                replyClickListener,
                                                                isNested,
                                                                likeClickListener
                                                        );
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
        // Reached when any lookup returned null. missingId still holds that view's ID, so if only
        // like_icon_iv is absent, the message names like_icon_iv and not a later view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The adapter is raw-typed, so the holder made in onCreateViewHolder is cast back here.
        CommentViewHolder viewHolder = (CommentViewHolder) holder;
        CommentData commentData = comments.get(position);
        viewHolder.valueText.setText(commentData.userComment);
        viewHolder.timeText.setText(commentData.timeAgo);
        // Count and label are joined as plain text, so a comment with 5 likes shows "5 Beğeni".
        viewHolder.likeCountText.setText((commentData.numberOfLikes + " Beğeni"));
        // Intrinsics.areEqual is null-safe. The icon is hidden for the viewer's own comments, and
        // also for a comment with a null userId when currentUserId is null.
        if (Intrinsics.areEqual(commentData.userId, currentUserId)) {
            viewHolder.likeIcon.setVisibility(View.GONE);
        } else {
            viewHolder.likeIcon.setVisibility(View.VISIBLE);
            // Both branches set the image, so a recycled holder never keeps the previous row's
            // heart.
            if (commentData.isLiked) {
                viewHolder.likeIcon.setImageResource(R.drawable.ic_heart_filled_16dp);
            } else {
                viewHolder.likeIcon.setImageResource(R.drawable.ic_heart_16dp);
            }
        }
        // Set on every bind, whether or not the icon is visible, so the listener always carries
        // this row's holder and comment.
        viewHolder.likeIcon.setOnClickListener(new ItemClickListener(0, viewHolder, commentData));
        // Nested rows are created with isNested true. They hide the reply button and never fill a
        // sub-list of their own, so answers stop at one level.
        if (viewHolder.isNested) {
            viewHolder.replyButton.setVisibility(View.GONE);
        } else {
            // The child list is cleared, refilled from this comment's answers and fully redrawn,
            // because a recycled holder still carries the previous comment's answers.
            CommentAdapter subCommentAdapter = viewHolder.subCommentAdapter;
            List<CommentData> newCommentList = commentData.answers;
            subCommentAdapter.comments.clear();
            subCommentAdapter.comments.addAll(newCommentList);
            subCommentAdapter.notifyDataSetChanged();
        }
        // Same listener type as the like icon, with 1 as its first argument here instead of 0.
        // Both carry the current holder and comment.
        viewHolder.replyButton.setOnClickListener(new ItemClickListener(1, viewHolder, commentData));
        // Owner lookup order is the comment's own userData, then userCache, then the repository.
        UserData user = commentData.userData;
        if (user == null) {
            user = userCache.get(commentData.userId);
            if (user == null) {
                // Lazily create the shared repository and load the comment owner
                if (UserRepository.instance == null) {
                    UserRepository.instance = new UserRepository();
                }
                UserRepository userRepository = UserRepository.instance;
                // Owner name and avatar are cleared until the load answers, so a recycled holder
                // does not show the previous row's owner.
                viewHolder.ownerText.setText("");
                viewHolder.initialsText.setText("");
                Glide.with(viewHolder.binding.getRoot()).clear(viewHolder.avatarView);
                (userRepository == null ? new UserRepository() : userRepository)
                        .getUserDetail(commentData.userId, new UserUpdateCallback(viewHolder, commentData));
                return;
            }
            // Storing the cached user on the comment lets the next bind of this comment stop at
            // the first check.
            commentData.userData = user;
        }
        viewHolder.bindUser(user);
    }

    @Override
    public int getItemCount() {
        // Counts only this adapter's rows; answers are counted by each child adapter.
        return comments.size();
    }

    /**
     * Holds a row's views and callbacks, plus one child CommentAdapter built per holder, so a row
     * reuses the same child adapter across binds.
     */
    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        public final CommentAdapter adapter = CommentAdapter.this;
        public final CommentLayoutBinding binding;
        public final boolean isNested;
        public final TextView valueText;
        public final TextView timeText;
        public final TextView ownerText;
        public final TextView likeCountText;
        public final ImageView likeIcon;
        public final RecyclerView subCommentsView;
        /**
         * Child adapter for answers, always built nested. The outer onBindViewHolder swaps its
         * comments.
         */
        public final CommentAdapter subCommentAdapter;
        public final TextView replyButton;
        public final CircleImageView avatarView;
        public final TextView initialsText;
        public final Function1<CommentData, Unit> replyClickListener;
        public final Function2<Boolean, CommentData, Unit> likeClickListener;

        @SuppressWarnings("unchecked")
        public CommentViewHolder(
                @NonNull CommentLayoutBinding itemBinding,
                @NonNull Function1<? super CommentData, Unit> replyOnClick,
                boolean isNested,
                @NonNull Function2<? super Boolean, ? super CommentData, Unit> likeComment
        ) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            this.replyClickListener = (Function1<CommentData, Unit>) replyOnClick;
            this.isNested = isNested;
            this.likeClickListener = (Function2<Boolean, CommentData, Unit>) likeComment;
            this.valueText = itemBinding.commentValueTv;
            this.timeText = itemBinding.timeInfoTv;
            this.ownerText = itemBinding.commentOwnerTv;
            this.subCommentsView = itemBinding.subCommentsRv;
            this.replyButton = itemBinding.giveAnswerBtn;
            this.avatarView = itemBinding.userAvatarIv;
            this.initialsText = itemBinding.firstTwoLetters;
            this.likeCountText = itemBinding.likeCountTv;
            this.likeIcon = itemBinding.likeIconIv;

            // Built with isNested true, so its rows hide the reply button and leave their own
            // child lists empty. It gets the no-op reply callback but the same like callback, so a
            // like on an answer reaches the outer listener.
            subCommentAdapter = new CommentAdapter(
                    currentUserId,
                    true,
                    EmptyReplyListener.INSTANCE,
                    likeComment
            );
            subCommentsView.setAdapter(subCommentAdapter);
        }

        /**
         * Shows the owner's name and either an avatar image or initials on a colored circle. Each
         * branch also clears what the other branch shows, so a recycled row never mixes the two.
         */
        public final void bindUser(@NonNull UserData user) {
            ownerText.setText(user.name);
            // An avatarUrl with only whitespace counts as blank, so those users get initials instead of
            // an image.
            if (!StringsKt.isBlank(user.avatarUrl)) {
                // Loaded center-cropped into the circular view, and the initials are emptied so
                // they don't show over the image.
                Glide.with(binding.getRoot())
                        .load(user.avatarUrl)
                        .centerCrop()
                        .into(avatarView);
                initialsText.setText("");
            } else {
                // Initials are taken from the same name just shown in ownerText.
                String initials = ViewUtilsKt.getInitials(user.name);
                initialsText.setText(initials);
                // Clearing cancels any pending Glide load into this view, which could otherwise
                // replace the lipstick color after it is set.
                Glide.with(binding.getRoot()).clear(avatarView);
                avatarView.setImageResource(R.color.lipstick);
            }
        }
    }
}
