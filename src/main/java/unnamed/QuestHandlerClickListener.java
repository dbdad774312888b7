/*
 * Handles clicks on the quest answer screen. Kind 0 closes the hosting activity, and kind 1
 * submits the answer through the fragment's static helper. Any other kind throws
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import com.drabetec.tiktak.view.QuestHandlerFragment;

public final class QuestHandlerClickListener implements View.OnClickListener {
	public final int kind;
	public final Object target;

	public QuestHandlerClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		int kind = this.kind;
		if (kind != 0) {
			if (kind == 1) {
				QuestHandlerFragment.submitAnswer((QuestHandlerFragment) this.target);
				return;
			}
			throw null;
		}
		((QuestHandlerFragment) this.target).requireActivity().finish();
	}
}
