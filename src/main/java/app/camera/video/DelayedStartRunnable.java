/*
 * Marks the owner's fragment as recording and starts its media recorder, reaching the fragment
 * through the held RecordSessionCallback.
 */
package app.camera.video;

import com.drabetec.tiktak.view.RecordVideoFragment;

public final class DelayedStartRunnable implements Runnable {
    public final RecordSessionCallback owner;

    public DelayedStartRunnable(RecordSessionCallback recordSessionCallback) {
        this.owner = recordSessionCallback;
    }

    @Override
    public final void run() {
        RecordVideoFragment fragment = this.owner.fragment;
        // The flag is raised before start() is called.
        fragment.isRecording = true;
        fragment.mediaRecorder.start();
    }
}
