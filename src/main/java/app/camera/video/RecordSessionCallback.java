/*
 * Callback for a recording capture session, tied to one RecordVideoFragment. On success it gives
 * the session to the fragment before the preview and the recording start; on failure it only shows
 * a short toast.
 */
package app.camera.video;

import android.app.Activity;
import android.hardware.camera2.CameraCaptureSession;
import android.widget.Toast;

import com.drabetec.tiktak.view.RecordVideoFragment;

/**
 * The capture session of a recording: once it is configured the preview repeats and the recorder
 * starts on the main thread (DelayedStartRunnable).
 */
public final class RecordSessionCallback extends CameraCaptureSession.StateCallback {
    public final RecordVideoFragment fragment;

    public RecordSessionCallback(RecordVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigured(CameraCaptureSession cameraCaptureSession) {
        this.fragment.previewSession = cameraCaptureSession;
        this.fragment.updatePreview();
        this.fragment.requireActivity().runOnUiThread(new DelayedStartRunnable(this));
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        // getActivity returns null once the fragment is detached, so then no toast appears;
        // onConfigured uses requireActivity instead, which throws in that case.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
