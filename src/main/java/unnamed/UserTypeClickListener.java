/*
 * Handles the account type choice. Kind 0 picks student and kind 1 teacher, and both navigate to
 * the create-account screen with the choice in the arguments. Any other kind throws
 * NullPointerException.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.drabetec.tiktak.view.UserDeciderFragment;
import com.yapsapp.aos.R;
import kotlin.jvm.internal.Intrinsics;


public final class UserTypeClickListener implements View.OnClickListener {
	public final int kind;
	public final Object navController;
	public final Object target;

	/**
	 * The parameters come in the order target then navController, while the fields are declared
	 * the other way round; callers must follow the parameter order.
	 */
	public UserTypeClickListener(int kind, Object target, Object navController) {
		this.kind = kind;
		this.target = target;
		this.navController = navController;
	}

	@Override
	public final void onClick(View view) {
		int kind = this.kind;
		if (kind != 0) {
			if (kind == 1) {
				NavController navController = (NavController) this.navController;
				String userType = ((UserDeciderFragment) this.target).getString(R.string.teacher);
				Intrinsics.checkNotNullExpressionValue(userType, "getString(R.string.teacher)");
				Intrinsics.checkNotNullParameter(userType, "userType");
				Bundle bundle = new Bundle();
				// The value under userType is the localized display string from resources, not a
				// fixed code, so it follows the app's current language.
				bundle.putString("userType", userType);
				navController.navigate(R.id.action_userDeciderFragment_to_createNewAccountFragment, bundle, null);
				return;
			}
			throw null;
		}
		// The student branch matches the teacher branch except for the string resource, so both
		// reach the same destination and differ only in the userType argument.
		NavController navController = (NavController) this.navController;
		String userType = ((UserDeciderFragment) this.target).getString(R.string.student);
		Intrinsics.checkNotNullExpressionValue(userType, "getString(R.string.student)");
		Intrinsics.checkNotNullParameter(userType, "userType");
		Bundle bundle = new Bundle();
		bundle.putString("userType", userType);
		navController.navigate(R.id.action_userDeciderFragment_to_createNewAccountFragment, bundle, null);
	}
}
