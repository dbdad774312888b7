/*
 * A Kotlin one-argument callback that sends a post from the post list to one of three navigation
 * helpers on PostListFragment. Kinds 0 and 3 go to the quest-completed destination, 1 and 4 to the
 * post detail, and 2 and 5 to the all-quests-complete destination. Any other kind throws
 * NullPointerException.
 */
package unnamed;

import com.drabetec.tiktak.model.PostData;

import app.ui.PostListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostDataHandler extends Lambda<Unit> implements Function1<PostData, Unit> {
	public final int kind;
	public final Object target;

	public PostDataHandler(int kind, Object target) {
		super(1);
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Unit invoke(PostData obj) {
		Unit unit = Unit.INSTANCE;
		// Kinds three apart share a destination: for example, kind 5 and kind 2 both call
		// navigateToAllQuestComplete.
		int kind = this.kind;
		if (kind != 0) {
			if (kind != 1) {
				if (kind != 2) {
					if (kind != 3) {
						if (kind != 4) {
							if (kind == 5) {
								PostData postData = (PostData) obj;
								// A null post throws here before any navigation, and the same
								// check guards every branch.
								Intrinsics.checkNotNullParameter(postData, "it");
								PostListFragment.navigateToAllQuestComplete((PostListFragment) this.target, postData);
								return unit;
							}
							throw null;
						}
						PostData postData = (PostData) obj;
						Intrinsics.checkNotNullParameter(postData, "it");
						PostListFragment.navigateToPostDetail((PostListFragment) this.target, postData);
						return unit;
					}
					PostData postData = (PostData) obj;
					Intrinsics.checkNotNullParameter(postData, "it");
					PostListFragment.navigateToQuestCompleted((PostListFragment) this.target, postData);
					return unit;
				}
				PostData postData = (PostData) obj;
				Intrinsics.checkNotNullParameter(postData, "it");
				PostListFragment.navigateToAllQuestComplete((PostListFragment) this.target, postData);
				return unit;
			}
			PostData postData = (PostData) obj;
			Intrinsics.checkNotNullParameter(postData, "it");
			PostListFragment.navigateToPostDetail((PostListFragment) this.target, postData);
			return unit;
		}
		PostData postData = (PostData) obj;
		Intrinsics.checkNotNullParameter(postData, "it");
		PostListFragment.navigateToQuestCompleted((PostListFragment) this.target, postData);
		return unit;
	}
}
