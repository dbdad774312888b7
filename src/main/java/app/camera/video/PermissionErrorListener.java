/*
 * Dexter permission-request error listener that shows a short "Error occurred!" toast and does not
 * inspect the DexterError.
 */
package app.camera.video;

import android.widget.Toast;

import com.drabetec.tiktak.view.RecordVideoFragment;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public final class PermissionErrorListener implements PermissionRequestErrorListener {
    public final RecordVideoFragment fragment;

    public PermissionErrorListener(RecordVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(DexterError dexterError) {
        // getActivity() is used directly, so the fragment must still be attached to an activity
        // when the error arrives.
        Toast.makeText(this.fragment.getActivity().getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
