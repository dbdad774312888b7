/*
 * Dialog button handler that closes the dialog and opens this app's system details settings
 * screen, chosen by the activity's package name.
 */
package app.camera.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.drabetec.tiktak.view.RecordVideoFragment;

import java.util.Objects;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final RecordVideoFragment fragment;

    public SettingsClickListener(RecordVideoFragment fragment) {
        this.fragment = fragment;
    }

    // Opens the app's system settings page so the user can grant permissions
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Fragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // The dialog is cancelled before the settings screen is started.
        dialogInterface.cancel();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
        // The outcome returns to the fragment's onActivityResult under request code 101.
        fragment.startActivityForResult(intent, 101);
    }
}
