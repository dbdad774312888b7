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

import v.o.c.g_2;

/**
 * Refreshes a post item whenever its post data changes.
 */
public final class PostDataObserver<T> implements r.p.t_2 {
    public final PostListItemFragment fragment;

    public PostDataObserver(PostListItemFragment postListItemFragment) {
        this.fragment = postListItemFragment;
    }

    @Override
    public void a(Object o) {
        PostData postData = (PostData) o;
        PostListItemFragment postListItemFragment = this.fragment;
        g_2.d(postData, "postData");
        // On the user's own list, expired or deleted posts are removed, yet the item is still
        // filled below.
        if (postListItemFragment.isUserPostList() && (postData.isExpired || postData.isDeleted)) {
            PostRepository postRepository = postListItemFragment.getViewModel().postRepository;
            String userId = postListItemFragment.getUserId();
            String postId = postListItemFragment.postId;
            if (postId == null) {
                g_2.k("postId");
                throw null;
            }
            postRepository.removeUserPost(userId, postId);
        }
        if (!postData.isExpired) {
            CountdownLiveData countdownLiveData = postListItemFragment.getViewModel().likeCount;
            // endTime is set before the start check, so the countdown runs to the latest due time.
            countdownLiveData.endTime = postData.dueTimeStamp;
            if (countdownLiveData.e()) {
                countdownLiveData.start();
            }
        } else {
            PostListItemBinding expiredBinding = postListItemFragment.binding;
            g_2.c(expiredBinding);
            TextView timerValueTv = expiredBinding.timerValueTv;
            g_2.d(timerValueTv, "binding.timerValueTv");
            // Expired posts show fixed text in place of the countdown.
            timerValueTv.setText("S\u00fcresi Bitti");
        }
        PostListItemBinding playerBinding = postListItemFragment.binding;
        g_2.c(playerBinding);
        playerBinding.videoPlayer.loadVideo(postData.postId, postData.videoId, postData.vimeoToken);
        PostListItemBinding groupBinding = postListItemFragment.binding;
        g_2.c(groupBinding);
        TextView groupNameTv = groupBinding.groupNameTv;
        g_2.d(groupNameTv, "binding.groupNameTv");
        groupNameTv.setText(postData.groupName);
        PostListItemBinding commentBinding = postListItemFragment.binding;
        g_2.c(commentBinding);
        TextView commentCountTv = commentBinding.commentCountTv;
        g_2.d(commentCountTv, "binding.commentCountTv");
        commentCountTv.setText(String.valueOf(postData.numberOfComments));
        PostListItemBinding likeBinding = postListItemFragment.binding;
        g_2.c(likeBinding);
        TextView likeCountTv = likeBinding.likeCountTv;
        g_2.d(likeCountTv, "binding.likeCountTv");
        likeCountTv.setText(String.valueOf(postData.numberOfLikes));
        PostListItemBinding publisherBinding = postListItemFragment.binding;
        g_2.c(publisherBinding);
        TextView publisherNameTv = publisherBinding.publisherNameTv;
        g_2.d(publisherNameTv, "binding.publisherNameTv");
        publisherNameTv.setText(postData.creatorName);
        PostListItemBinding starBinding = postListItemFragment.binding;
        g_2.c(starBinding);
        TextView starValueTv = starBinding.starValueTv;
        g_2.d(starValueTv, "binding.starValueTv");
        starValueTv.setText(String.valueOf(postData.questPoint));
        PostListItemBinding likeIconBinding = postListItemFragment.binding;
        g_2.c(likeIconBinding);
        likeIconBinding.likeIv.setImageResource(postData.isLiked ? R.drawable.ic_liked_24dp_red : R.drawable.ic_like_24dp_white);
        // Points per quest use integer division, so 10 points over 3 quests gives 3 each.
        QuestAdapter questAdapter = new QuestAdapter(postData.questPoint / postData.numberOfQuests, postListItemFragment.isCreator(), postData.videoQuests, new QuestSelectionHandler(postListItemFragment));
        PostListItemBinding questBinding = postListItemFragment.binding;
        g_2.c(questBinding);
        RecyclerView recyclerView = questBinding.questRv;
        g_2.d(recyclerView, "binding.questRv");
        recyclerView.setAdapter(questAdapter);
        // Called last, after every view has been filled.
        this.fragment.bindPost(postData);
    }
}
