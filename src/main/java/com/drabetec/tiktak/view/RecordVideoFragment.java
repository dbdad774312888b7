/*
 * Drives one camera from resume to pause. onResume starts a background thread and opens the camera
 * at once if the texture already exists, or else waits for surfaceTextureListener. openCamera asks
 * for permissions, and openCameraDevice chooses the video and preview sizes, makes a MediaRecorder
 * and opens the device. stateCallback then stores it and starts a preview session. Recording
 * replaces the preview session with one that also feeds the recorder. onPause closes the session,
 * device and recorder before ending the thread. cameraDevice, previewSession and mediaRecorder are
 * shared by the main thread and the camera thread.
 */
package com.drabetec.tiktak.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import com.drabetec.tiktak.util.AutoFitTextureView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.yapsapp.aos.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.camera.video.PermissionErrorListener;
import app.camera.video.RecordSessionCallback;
import app.camera.video.SettingsClickListener;
import app.ui.CameraIntroDismissListener;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;

/**
 * The first step of a new post: records a video with Camera2 and MediaRecorder on an
 * AutoFitTextureView. A tap on the record button starts a recording, the next tap stops it and
 * hands the file on to NewPostFragment as videoUrl.
 */
public final class RecordVideoFragment extends Fragment {
    /**
     * Its aspect ratio is set in openCameraDevice from the chosen preview size.
     */
    public AutoFitTextureView textureView;
    public ImageView recordButton;
    /**
     * Set either by the surface listener or in onResume. Both startPreview and startRecordingVideo
     * do nothing until it is set.
     */
    public SurfaceTexture previewTexture;
    public CameraDevice cameraDevice;
    /**
     * Closed and cleared before each new session, because a camera device runs only one capture
     * session at a time.
     */
    public CameraCaptureSession previewSession;
    /**
     * Kept so that updatePreview can build the repeating request from the builder that
     * startPreview set up.
     */
    public CaptureRequest.Builder previewBuilder;
    public Size previewSize;
    public Size videoSize;
    /**
     * Falls back to 90 when the camera does not report it, and is written into the video as its
     * orientation hint.
     */
    public int sensorOrientation;
    /**
     * A new recorder is made on every camera open and released in closeCamera.
     */
    public MediaRecorder mediaRecorder;
    /**
     * Decides whether the record button stops or starts. This class only ever clears it, in
     * stopRecordingVideo and closeCamera.
     */
    public boolean isRecording;
    /**
     * Chosen lazily in setUpMediaRecorder and cleared after a stop, so each recording gets a new
     * file name.
     */
    public String nextVideoAbsolutePath;
    /** The camera's callbacks run on this thread. */
    public HandlerThread backgroundThread;
    /**
     * Passed to the camera calls so that their callbacks arrive on backgroundThread; it is null
     * after stopBackgroundThread.
     */
    public Handler backgroundHandler;

    /**
     * Installed only when onResume finds the texture not yet available; otherwise the camera is
     * opened directly.
     */
    public final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            previewTexture = surfaceTexture;
            // The surface's size is the minimum that chooseOptimalSize asks the preview size to
            // cover.
            openCamera(width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            // Returning true lets the TextureView release the SurfaceTexture itself once it is
            // destroyed.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }
    };

    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            cameraDevice = camera;
            // Because these callbacks run on the background handler, the preview is set up on the
            // camera thread as soon as the device opens.
            startPreview();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            camera.close();
            // Clearing the field makes startPreview and startRecordingVideo return early until the
            // camera is opened again.
            cameraDevice = null;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            camera.close();
            cameraDevice = null;
            Activity activity = getActivity();
            if (activity != null) {
                // A device error ends the whole activity, not just this fragment.
                activity.finish();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.record_video_fragment, container, false);
        textureView = view.findViewById(R.id.texture);
        recordButton = view.findViewById(R.id.video_record_btn);
        view.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing ends the host activity rather than popping this fragment.
                requireActivity().finish();
            }
        });
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRecording) {
                    stopRecordingVideo();
                } else {
                    startRecordingVideo();
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guide is shown on the first launch only; dismissing it clears the flag.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // The default of true means a missing key counts as a first launch, so the guide appears.
        if (prefs.getBoolean("isFirstTimeLaunchCamera", true)) {
            new GuideView.Builder(requireContext())
                    .setTitle(getString(R.string.record_video_guide_title))
                    .setContentText(getString(R.string.record_video_guide_text))
                    .setTargetView(recordButton)
                    .setDismissType(DismissType.anywhere)
                    .setGuideListener(new CameraIntroDismissListener(this))
                    .build()
                    .show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The thread must exist before the camera is opened, since openCameraDevice passes
        // backgroundHandler to openCamera.
        startBackgroundThread();
        // After a pause the texture usually still exists and its available callback will not fire
        // again, so the camera is opened directly here.
        if (textureView.isAvailable()) {
            previewTexture = textureView.getSurfaceTexture();
            openCamera(textureView.getWidth(), textureView.getHeight());
        } else {
            textureView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    @Override
    public void onPause() {
        // The camera is closed while its thread still runs, so that its last callbacks can still
        // be delivered before the thread quits.
        closeCamera();
        stopBackgroundThread();
        super.onPause();
    }

    public final void startBackgroundThread() {
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    public final void stopBackgroundThread() {
        // quitSafely lets messages that are already due finish, and join waits until the thread
        // has ended.
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
            backgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /** Asks for the camera and microphone (Dexter), then opens the camera. */
    public final void openCamera(final int width, final int height) {
        // onSameThread makes Dexter call the listener on the thread that called check.
        Dexter.withContext(requireActivity())
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            openCameraDevice(width, height);
                        } else if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // The request goes on without showing any rationale to the user.
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(new PermissionErrorListener(this))
                .onSameThread()
                .check();
    }

    public final void showSettingsDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.camera_permission_title)
                .setMessage(R.string.camera_permission_message)
                .setPositiveButton(R.string.go_to_settings_up, new SettingsClickListener(this))
                .setNegativeButton(R.string.cancel_up, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    public final void openCameraDevice(int width, int height) {
        Activity activity = getActivity();
        // The permission answer can arrive after the activity has gone or begun finishing, and
        // then nothing is opened.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            // The first id the manager lists is used; which way that camera faces is never
            // checked.
            String cameraId = manager.getCameraIdList()[0];
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            sensorOrientation = orientation == null ? 90 : orientation;
            // The video size is chosen first, because the preview size must match its aspect
            // ratio.
            videoSize = chooseVideoSize(map.getOutputSizes(MediaRecorder.class));
            previewSize = chooseOptimalSize(map.getOutputSizes(SurfaceTexture.class), width, height, videoSize);
            // The sensor is turned against the portrait screen, so the preview is measured
            // height by width.
            textureView.setAspectRatio(previewSize.getHeight(), previewSize.getWidth());
            mediaRecorder = new MediaRecorder();
            // The result arrives in stateCallback on the background thread, where onOpened starts
            // the preview.
            manager.openCamera(cameraId, stateCallback, backgroundHandler);
        } catch (CameraAccessException e) {
            Toast.makeText(activity, "Cannot access the camera.", Toast.LENGTH_SHORT).show();
            activity.finish();
        } catch (SecurityException e) {
            // openCamera throws SecurityException when the camera permission is missing at that
            // moment, and the user is then sent to the settings dialog.
            showSettingsDialog();
        }
    }

    public final void closeCamera() {
        closePreviewSession();
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        // Cleared so that after the next resume the record button starts a recording instead of
        // trying to stop one.
        isRecording = false;
    }

    public final void startPreview() {
        // If the device, the texture or the preview size is missing, the method returns and no
        // preview is shown.
        if (cameraDevice == null || previewTexture == null || previewSize == null) {
            return;
        }
        try {
            closePreviewSession();
            // The buffer is sized to the chosen preview so that the camera's frames fit the
            // surface.
            previewTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            previewBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            Surface previewSurface = new Surface(previewTexture);
            previewBuilder.addTarget(previewSurface);
            // This session has only the preview surface; onConfigured runs on the background
            // thread and starts the repeating request.
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    previewSession = session;
                    updatePreview();
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show();
                    }
                }
            }, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /** Runs on the camera thread; the session may have been closed from the main thread meanwhile. */
    public final void updatePreview() {
        // The session is copied to a local first, so that closePreviewSession clearing the field
        // on the main thread cannot leave a null behind the check. A session closed in the
        // meantime raises IllegalStateException, which is caught.
        CameraCaptureSession session = previewSession;
        if (cameraDevice == null || session == null) {
            return;
        }
        try {
            previewBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
            // The null listener means no per-frame capture results are delivered.
            session.setRepeatingRequest(previewBuilder.build(), null, backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public final void closePreviewSession() {
        if (previewSession != null) {
            previewSession.close();
            previewSession = null;
        }
    }

    public final void setUpMediaRecorder() throws java.io.IOException {
        // The path is created only when none is pending, so after a failed prepare the next
        // attempt reuses the same file name.
        if (nextVideoAbsolutePath == null || nextVideoAbsolutePath.isEmpty()) {
            nextVideoAbsolutePath = getVideoFilePath(requireContext());
        }
        // The MediaRecorder calls must follow its state order: sources, then output format, then
        // file, size and encoders, then prepare. Changing that order makes the recorder throw
        // IllegalStateException.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setOutputFile(nextVideoAbsolutePath);
        // 10000000 bits per second is 10 Mbit/s, at 30 frames per second.
        mediaRecorder.setVideoEncodingBitRate(10000000);
        mediaRecorder.setVideoFrameRate(30);
        mediaRecorder.setVideoSize(videoSize.getWidth(), videoSize.getHeight());
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // The hint only tags the MP4 with a rotation, for example 90, so that players turn the
        // video upright; the frames themselves are not rotated.
        mediaRecorder.setOrientationHint(sensorOrientation);
        mediaRecorder.prepare();
    }

    public final void startRecordingVideo() {
        if (cameraDevice == null || previewTexture == null || previewSize == null) {
            return;
        }
        try {
            // The preview-only session is closed because a new session with the recorder's surface
            // takes its place.
            closePreviewSession();
            // The recorder has to be prepared before getSurface below returns a usable surface.
            setUpMediaRecorder();
            previewTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            previewBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            List<Surface> surfaces = new ArrayList<>();
            Surface previewSurface = new Surface(previewTexture);
            surfaces.add(previewSurface);
            previewBuilder.addTarget(previewSurface);
            Surface recorderSurface = mediaRecorder.getSurface();
            surfaces.add(recorderSurface);
            previewBuilder.addTarget(recorderSurface);
            // RecordSessionCallback starts the recorder once the session is configured.
            cameraDevice.createCaptureSession(surfaces, new RecordSessionCallback(this), backgroundHandler);
        } catch (CameraAccessException | java.io.IOException e) {
            e.printStackTrace();
        }
    }

    /** Stops the recorder and goes on to the post form with the recorded file. */
    public final void stopRecordingVideo() {
        // The flag is cleared before stop, so the button's next tap starts a recording even if
        // stop throws.
        isRecording = false;
        mediaRecorder.stop();
        // reset returns the recorder to its initial state, so setUpMediaRecorder can configure it
        // again for the next recording.
        mediaRecorder.reset();
        String videoUrl = nextVideoAbsolutePath;
        // The path is cleared so the next recording makes a new file instead of overwriting this
        // one.
        nextVideoAbsolutePath = null;
        Bundle args = new Bundle();
        args.putString("videoUrl", videoUrl);
        // NewPostFragment receives the file's absolute path under the key "videoUrl".
        NavHostFragment.findNavController(this).navigate(R.id.action_recordVideoFragment_to_newPostFragment, args);
    }

    public static String getVideoFilePath(Context context) {
        File dir = context.getExternalFilesDir(null);
        // The app's external files directory is used when it exists, otherwise the internal files
        // directory. The file is named by the current time in milliseconds.
        return (dir == null ? context.getFilesDir() : dir).getAbsolutePath() + "/" + System.currentTimeMillis() + ".mp4";
    }

    /** A 4:3 size no wider than 1080, else the last one offered. */
    public static Size chooseVideoSize(Size[] choices) {
        for (Size size : choices) {
            // Choices are checked in the order given and the first match wins. For example,
            // 960x720 passes (720*4/3 = 960, and 960 <= 1080), while 1440x1080 is 4:3 but too
            // wide.
            if (size.getWidth() == size.getHeight() * 4 / 3 && size.getWidth() <= 1080) {
                return size;
            }
        }
        return choices[choices.length - 1];
    }

    /** The smallest size of the video's aspect ratio that covers the view, else the first one. */
    public static Size chooseOptimalSize(Size[] choices, int width, int height, Size aspectRatio) {
        Size best = null;
        for (Size option : choices) {
            // For example, with a 960x720 video and a 640x480 view, 800x600 and 1280x960 both have
            // the 4:3 ratio and cover the view, and 800x600 is kept because its area is smaller.
            if (option.getHeight() == option.getWidth() * aspectRatio.getHeight() / aspectRatio.getWidth()
                    && option.getWidth() >= width && option.getHeight() >= height
                    && (best == null || (long) option.getWidth() * option.getHeight() < (long) best.getWidth() * best.getHeight())) {
                best = option;
            }
        }
        return best != null ? best : choices[0];
    }
}
