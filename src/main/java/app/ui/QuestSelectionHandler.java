/*
 * Handles a tap on a quest in a post's quest list; it is passed to QuestAdapter as a one-argument
 * Kotlin function. The creator goes to the completed-by-user screen if anyone completed the quest,
 * and otherwise sees an error snackbar. Other users see nothing while the post data has no value.
 * On a live post they go to the answer screen for a completed quest, or to the quest handler with
 * the post and quest bundled. On an expired post they see a snackbar and the post is removed from
 * their list. It always returns Unit.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;

import app.camera.video.UserPrefs;
import app.util.ViewUtilsKt;
import app.viewmodel.PostViewModel;

import com.drabetec.tiktak.model.PostData;
import com.drabetec.tiktak.model.QuestData;
import com.drabetec.tiktak.view.PostListItemFragment;
import com.yapsapp.aos.R;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuestSelectionHandler extends Lambda<Unit> implements Function1<QuestData, Unit> {
    public final PostListItemFragment fragment;

    public QuestSelectionHandler(PostListItemFragment fragment) {
        // The 1 is the function's arity.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(QuestData quest) {
        String groupId;
        Intrinsics.checkNotNullParameter(quest, "q");
        PostListItemFragment postListItemFragment = this.fragment;
        if (postListItemFragment.isCreator()) {
            if (quest.numberOfCompletedQuests > 0) {
                NavController navController = postListItemFragment.getNavController();
                String postId = postListItemFragment.postId;
                if (postId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("postId");
                    throw null;
                }
                String questId = quest.id;
                PostData value = postListItemFragment.getViewModel().postData.getValue();
                // If the post is not loaded or has no group, an empty string is passed as the
                // group id.
                if (value == null || (groupId = value.groupId) == null) {
                    groupId = "";
                }
                navController.navigate(R.id.questCompletedByUserFragment, new QuestCompleteByUserFragmentArgs(postId, questId, groupId).toBundle(), null);
            } else {
                ViewUtilsKt.showSnackFromResource(postListItemFragment, R.string.no_one_completed_error, 2);
            }
        } else {
            PostData postData = postListItemFragment.getViewModel().postData.getValue();
            // Taps by non-creators do nothing until the post data has loaded.
            if (postData != null) {
                if (!postData.isExpired) {
                    if (quest.isCompleted) {
                        NavController controller = postListItemFragment.getNavController();
                        int i = R.id.studentAnswerFragment;
                        String postId = postData.postId;
                        String id = quest.id;
                        // The shared UserPrefs is created on first use and kept in the static
                        // field, so later reads get the same object.
                        UserPrefs userPrefs = UserPrefs.instance;
                        if (userPrefs == null) {
                            userPrefs = new UserPrefs();
                            UserPrefs.instance = userPrefs;
                        }
                        String userId = userPrefs.getUserId();
                        controller.navigate(i, new StudentAnswerFragmentArgs(postId, id, userId).toBundle(), null);
                    } else {
                        NavController controller = postListItemFragment.getNavController();
                        QuestHandlerFragmentArgs args = new QuestHandlerFragmentArgs(postData, quest);
                        Bundle bundle = new Bundle();
                        // Each argument is stored as a Parcelable or a Serializable, depending on
                        // its class; if it is neither, the key is left out of the bundle.
                        if (Parcelable.class.isAssignableFrom(PostData.class)) {
                            bundle.putParcelable("postData", args.postData);
                        } else if (Serializable.class.isAssignableFrom(PostData.class)) {
                            bundle.putSerializable("postData", (Serializable) (Object) args.postData);
                        }
                        if (Parcelable.class.isAssignableFrom(QuestData.class)) {
                            bundle.putParcelable("questData", args.questData);
                        } else if (Serializable.class.isAssignableFrom(QuestData.class)) {
                            bundle.putSerializable("questData", (Serializable) (Object) args.questData);
                        }
                        controller.navigate(R.id.questHandlerFragment, bundle, null);
                    }
                } else {
                    ViewUtilsKt.showSnackFromResource(postListItemFragment, R.string.yaps_expired, 2);
                    PostViewModel viewModel = postListItemFragment.getViewModel();
                    // The removal uses the view model's userId and postId, not the fragment's.
                    viewModel.postRepository.removeUserPost(viewModel.userId, viewModel.postId);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
