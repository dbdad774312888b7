package app.group.base;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final BaseFragment fragment;

    public CloseClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Calls finish() on what requireActivity() returns, not on the fragment itself.
        fragment.requireActivity().finish();
    }
}
