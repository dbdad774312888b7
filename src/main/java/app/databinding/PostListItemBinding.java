/*
 * Holds one feed page's views in public final fields. These cover the video player with its play
 * controls and loading spinner, the publisher and group labels, the like and comment controls with
 * their counts, the star and timer readouts, and the quest list. Code that fills a page reads
 * these fields directly. The constructor is the only way to set them and stores each argument
 * under the field of the same name.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.drabetec.tiktak.customViews.PostPlayer;

/**
 * Views of post_list_item_fragment, one page of the post feed.
 */
public final class PostListItemBinding {
    public final ConstraintLayout root;
    public final ImageView btnInfo;
    public final ImageView btnOption;
    public final ImageView commentBtn;
    public final TextView commentCountTv;
    public final TextView groupNameTv;
    public final ConstraintLayout informationCl;
    public final LinearLayout interactionGroupLl;
    public final ImageView likeBtn;
    public final TextView likeCountTv;
    public final ImageView playBtn;
    public final ImageView playIv;
    public final ProgressBar progressCircular;
    public final TextView publisherNameTv;
    public final RecyclerView questRv;
    public final ImageView showDetailsIcon;
    public final LinearLayout starContainer;
    public final ImageView starIconIv;
    public final TextView starValueTv;
    public final ImageView taskDoneIv;
    public final LinearLayout timeContainer;
    public final ImageView timerIconIv;
    public final TextView timerValueTv;
    public final PostPlayer videoView;

    /**
     * All 24 arguments are stored one-to-one, so a caller must pass them in exactly this order.
     * ImageView is the type of ten parameters and TextView of six. A swap within either group
     * compiles silently but binds, for example, likeBtn to the view meant for commentBtn.
     */
    public PostListItemBinding(ConstraintLayout root, ImageView btnInfo, ImageView btnOption, ImageView commentBtn, TextView commentCountTv, TextView groupNameTv, ConstraintLayout informationCl, LinearLayout interactionGroupLl, ImageView likeBtn, TextView likeCountTv, ImageView playBtn, ImageView playIv, ProgressBar progressCircular, TextView publisherNameTv, RecyclerView questRv, ImageView showDetailsIcon, LinearLayout starContainer, ImageView starIconIv, TextView starValueTv, ImageView taskDoneIv, LinearLayout timeContainer, ImageView timerIconIv, TextView timerValueTv, PostPlayer videoView) {
        // The constructor only stores references and checks nothing, so a null argument becomes a
        // null field. Any failure surfaces later, at first use.
        this.root = root;
        this.btnInfo = btnInfo;
        this.btnOption = btnOption;
        this.commentBtn = commentBtn;
        this.commentCountTv = commentCountTv;
        this.groupNameTv = groupNameTv;
        this.informationCl = informationCl;
        this.interactionGroupLl = interactionGroupLl;
        this.likeBtn = likeBtn;
        this.likeCountTv = likeCountTv;
        this.playBtn = playBtn;
        this.playIv = playIv;
        this.progressCircular = progressCircular;
        this.publisherNameTv = publisherNameTv;
        this.questRv = questRv;
        this.showDetailsIcon = showDetailsIcon;
        this.starContainer = starContainer;
        this.starIconIv = starIconIv;
        this.starValueTv = starValueTv;
        this.taskDoneIv = taskDoneIv;
        this.timeContainer = timeContainer;
        this.timerIconIv = timerIconIv;
        this.timerValueTv = timerValueTv;
        this.videoView = videoView;
    }
}
