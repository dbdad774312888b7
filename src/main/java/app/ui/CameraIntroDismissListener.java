package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.drabetec.tiktak.view.RecordVideoFragment;

public final class CameraIntroDismissListener implements b0.a.a.a.h.a {
    public final RecordVideoFragment fragment;

    public CameraIntroDismissListener(RecordVideoFragment recordVideoFragment) {
        this.fragment = recordVideoFragment;
    }

    /**
     * Clearing isFirstTimeLaunchCamera on dismissal stops later launches from counting as the
     * first. apply writes asynchronously.
     */
    @Override
    public final void a(View view) {
        SharedPreferences.Editor edit = r.u.a.a(this.fragment.q0()).edit();
        edit.putBoolean("isFirstTimeLaunchCamera", false);
        edit.apply();
    }
}
