package app.camera.video;

import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public final class PermissionErrorListener implements PermissionRequestErrorListener {
    public final CameraVideoFragment fragment;

    public PermissionErrorListener(CameraVideoFragment cameraVideoFragment) {
        this.fragment = cameraVideoFragment;
    }

    @Override
    public final void onError(DexterError dexterError) {
        // Only a generic toast is shown; the DexterError is not logged, so its cause is lost.
        Toast.makeText(this.fragment.l().getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
