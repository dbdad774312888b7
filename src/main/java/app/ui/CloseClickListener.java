/*
 * Click handler that finishes the whole activity hosting the given new-post fragment, not just the
 * fragment, when its view is tapped.
 */
package app.ui;

import android.view.View;

import com.drabetec.tiktak.view.NewPostFragment;

public final class CloseClickListener implements View.OnClickListener {
    public final NewPostFragment fragment;

    public CloseClickListener(NewPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.requireActivity().finish();
    }
}
