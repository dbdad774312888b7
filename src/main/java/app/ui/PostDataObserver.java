/*
 * Fills a post list item from each PostData emission. It first removes expired or deleted posts
 * from the user's own list, then updates the countdown or shows an expired label and loads the
 * video. Next it sets the group, publisher and count texts and the like icon. It then installs a
 * QuestAdapter that passes quest taps to QuestSelectionHandler, and finally calls bindPost. The
 * fragment's binding must exist when a value arrives, because every access asserts that it is
 * non-null.
 */
package app.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.QuestAdapter;
import app.camera.video.CountdownLiveData;
import app.databinding.PostListItemBinding;
import app.repository.PostRepository;

import com.drabetec.tiktak.model.PostData;
import com.drabetec.tiktak.view.PostListItemFragment;
import com.yapsapp.aos.R;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class PostDataObserver<T> implements Observer {
    public final PostListItemFragment fragment;

    public PostDataObserver(PostListItemFragment postListItemFragment) {
        this.fragment = postListItemFragment;
    }

    @Override
    public void onChanged(Object o) {
        PostData postData = (PostData) o;
        PostListItemFragment postListItemFragment = this.fragment;
        // A null emission throws here, before anything is rendered.
        Intrinsics.checkNotNullExpressionValue(postData, "postData");
        // Only the user's own post list drops such posts; the rest of the method still renders
        // this one.
        if (postListItemFragment.isUserPostList() && (postData.isExpired || postData.isDeleted)) {
            PostRepository postRepository = postListItemFragment.getViewModel().postRepository;
            String userId = postListItemFragment.getUserId();
            String postId = postListItemFragment.postId;
            // Reading postId before it is set throws UninitializedPropertyAccessException.
            if (postId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("postId");
                throw null;
            }
            postRepository.removeUserPost(userId, postId);
        }
        if (!postData.isExpired) {
            CountdownLiveData countdownLiveData = postListItemFragment.getViewModel().likeCount;
            // The end time is always updated, but the timer starts here only when something
            // observes it.
            countdownLiveData.endTime = postData.dueTimeStamp;
            if (countdownLiveData.hasActiveObservers()) {
                countdownLiveData.startTimer();
            }
        } else {
            PostListItemBinding expiredBinding = postListItemFragment.binding;
            Intrinsics.checkNotNull(expiredBinding);
            TextView timerValueTv = expiredBinding.timerValueTv;
            Intrinsics.checkNotNullExpressionValue(timerValueTv, "binding.timerValueTv");
            // An expired post shows a fixed label instead of a countdown.
            timerValueTv.setText("S\u00fcresi Bitti");
        }
        PostListItemBinding playerBinding = postListItemFragment.binding;
        Intrinsics.checkNotNull(playerBinding);
        // The video loads whether or not the post has expired.
        playerBinding.videoView.loadVideo(postData.postId, postData.videoId, postData.vimeoToken);
        PostListItemBinding groupBinding = postListItemFragment.binding;
        Intrinsics.checkNotNull(groupBinding);
        TextView groupNameTv = groupBinding.groupNameTv;
        Intrinsics.checkNotNullExpressionValue(groupNameTv, "binding.groupNameTv");
        groupNameTv.setText(postData.groupName);
        PostListItemBinding commentBinding = postListItemFragment.binding;
        Intrinsics.checkNotNull(commentBinding);
        TextView commentCountTv = commentBinding.commentCountTv;
        Intrinsics.checkNotNullExpressionValue(commentCountTv, "binding.commentCountTv");
        commentCountTv.setText(String.valueOf(postData.numberOfComments));
        PostListItemBinding likeBinding = postListItemFragment.binding;
        Intrinsics.checkNotNull(likeBinding);
        TextView likeCountTv = likeBinding.likeCountTv;
        Intrinsics.checkNotNullExpressionValue(likeCountTv, "binding.likeCountTv");
        likeCountTv.setText(String.valueOf(postData.numberOfLikes));
        PostListItemBinding publisherBinding = postListItemFragment.binding;
        Intrinsics.checkNotNull(publisherBinding);
        TextView publisherNameTv = publisherBinding.publisherNameTv;
        Intrinsics.checkNotNullExpressionValue(publisherNameTv, "binding.publisherNameTv");
        publisherNameTv.setText(postData.creatorName);
        PostListItemBinding starBinding = postListItemFragment.binding;
        Intrinsics.checkNotNull(starBinding);
        TextView starValueTv = starBinding.starValueTv;
        Intrinsics.checkNotNullExpressionValue(starValueTv, "binding.starValueTv");
        starValueTv.setText(String.valueOf(postData.questPoint));
        PostListItemBinding likeIconBinding = postListItemFragment.binding;
        Intrinsics.checkNotNull(likeIconBinding);
        likeIconBinding.likeBtn.setImageResource(postData.isLiked ? R.drawable.ic_liked_24dp_red : R.drawable.ic_like_24dp_white);
        // Points per quest use integer division, so 10 points over 3 quests gives 3 each.
        // A post without quests shows 0.
        QuestAdapter questAdapter = new QuestAdapter(postData.numberOfQuests == 0 ? 0 : postData.questPoint / postData.numberOfQuests, postListItemFragment.isCreator(), postData.videoQuests, new QuestSelectionHandler(postListItemFragment));
        // Each emission replaces the adapter, so the quest list is rebuilt from the new data.
        PostListItemBinding questBinding = postListItemFragment.binding;
        Intrinsics.checkNotNull(questBinding);
        RecyclerView recyclerView = questBinding.questRv;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.questRv");
        recyclerView.setAdapter(questAdapter);
        // Called last, after all views have been filled.
        this.fragment.bindPost(postData);
    }
}
