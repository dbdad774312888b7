/*
 * Handles clicks on the new post screen. Kind 0 closes the hosting activity, and kind 1 submits
 * the post through the fragment. Any other kind throws NullPointerException.
 */
package unnamed;

import android.view.View;

import com.drabetec.tiktak.view.NewPostFragment;

public final class NewPostBackListener implements View.OnClickListener {
	public final int kind;
	public final Object target;

	public NewPostBackListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		int kind = this.kind;
		if (kind == 0) {
			((NewPostFragment) this.target).requireActivity().finish();
		} else if (kind == 1) {
			NewPostFragment newPostFragment = (NewPostFragment) this.target;
			newPostFragment.submitPost();
		} else {
			throw null;
		}
	}
}
