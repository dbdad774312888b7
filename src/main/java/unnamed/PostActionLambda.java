package unnamed;

import com.drabetec.tiktak.model.PostData;

import app.ui.PostTaskCompletedFragment;

import v.Unit;
import v.o.b.Function1;
import v.o.c.Intrinsics;
import v.o.c.Lambda;

/**
 * Routes a PostData to a PostTaskCompletedFragment screen. Kinds 0 and 3 open quest completed, 1
 * and 4 the post, 2 and 5 all quests complete. Any other kind throws NullPointerException.
 */
public final class PostActionLambda extends Lambda implements Function1<PostData, Unit> {
	public final int kind;
	public final Object target;

	public PostActionLambda(int kind, Object target) {
		super(1);
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke(Object obj) {
		Unit unit = Unit.INSTANCE;
		int kind = this.kind;
		if (kind != 0) {
			if (kind != 1) {
				if (kind != 2) {
					if (kind != 3) {
						// Kinds 3 to 5 repeat the routes of 0 to 2, so a route change has to be
						// made in both places.
						if (kind != 4) {
							if (kind == 5) {
								PostData postData = (PostData) obj;
								Intrinsics.e(postData, "it");
								PostTaskCompletedFragment.navigateToAllQuestComplete((PostTaskCompletedFragment) this.target, postData);
								return unit;
							}
							throw null;
						}
						PostData postData2 = (PostData) obj;
						Intrinsics.e(postData2, "it");
						PostTaskCompletedFragment.navigateToPost((PostTaskCompletedFragment) this.target, postData2);
						return unit;
					}
					PostData postData3 = (PostData) obj;
					Intrinsics.e(postData3, "it");
					PostTaskCompletedFragment.navigateToQuestCompleted((PostTaskCompletedFragment) this.target, postData3);
					return unit;
				}
				PostData postData4 = (PostData) obj;
				Intrinsics.e(postData4, "it");
				PostTaskCompletedFragment.navigateToAllQuestComplete((PostTaskCompletedFragment) this.target, postData4);
				return unit;
			}
			PostData postData5 = (PostData) obj;
			Intrinsics.e(postData5, "it");
			PostTaskCompletedFragment.navigateToPost((PostTaskCompletedFragment) this.target, postData5);
			return unit;
		}
		PostData postData6 = (PostData) obj;
		Intrinsics.e(postData6, "it");
		PostTaskCompletedFragment.navigateToQuestCompleted((PostTaskCompletedFragment) this.target, postData6);
		return unit;
	}
}
