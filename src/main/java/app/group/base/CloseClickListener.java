package app.group.base;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final ProfilePhotoFragment activity;

    public CloseClickListener(ProfilePhotoFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Calls finish() on what requireActivity() returns, not on the fragment itself.
        activity.requireActivity().finish();
    }
}
