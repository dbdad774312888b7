/*
 * On click, opens NewPostActivity from the home fragment, but only when the fragment's
 * canCreatePost returns true; otherwise the click is ignored.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.drabetec.tiktak.activities.NewPostActivity;
import com.drabetec.tiktak.view.HomeFragment;

public final class HomeNewPostClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeNewPostClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View p0) {
        if (this.fragment.canCreatePost()) {
            // The activity is started through the fragment, which uses the fragment's context to
            // build the Intent.
            this.fragment.startActivity(new Intent(this.fragment.getContext(), NewPostActivity.class));
        }
    }
}
