/*
 * Receives Dexter's answer to the camera and storage request made by BaseFragment.openImagePicker.
 * When every permission is granted, it sends the fragment back through openImagePicker, whose own
 * permission check now passes.
 */
package app.group.base;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class PhotoPermissionListener implements MultiplePermissionsListener {
    public final BaseFragment fragment;

    public PhotoPermissionListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    // Once camera and storage are both granted the picker is opened again, this time directly.
    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // If any permission is denied, the picker stays closed and no message is shown.
        if (report.areAllPermissionsGranted()) {
            fragment.openImagePicker();
        }
    }

    /**
     * No rationale is shown; the request goes straight on to the system prompt.
     */
    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
