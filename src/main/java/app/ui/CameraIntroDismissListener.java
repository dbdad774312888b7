/*
 * Marks the camera intro as seen once its showcase guide is dismissed, by writing false to
 * isFirstTimeLaunchCamera in the default shared preferences.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.drabetec.tiktak.view.RecordVideoFragment;

import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public final class CameraIntroDismissListener implements GuideListener {
    public final RecordVideoFragment fragment;

    public CameraIntroDismissListener(RecordVideoFragment recordVideoFragment) {
        this.fragment = recordVideoFragment;
    }

    @Override
    public final void onDismiss(View view) {
        // requireContext throws if the fragment is not attached when the guide closes, so nothing
        // is written in that case.
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.fragment.requireContext()).edit();
        edit.putBoolean("isFirstTimeLaunchCamera", false);
        // apply queues the write without blocking the UI thread.
        edit.apply();
    }
}
