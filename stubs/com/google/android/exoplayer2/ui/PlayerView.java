// Stand-in for ExoPlayer 2.12 UI (com.google.android.exoplayer2.ui.PlayerView): a frame with a video surface that holds its player;
// it draws no video and has no controller.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private final SurfaceView surfaceView;
    private Player player;
    private int resizeMode;
    private boolean useController = true;
    private boolean controllerAutoShow = true;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        // Only stored; the player's video is never routed to the surface, as ExoPlayer's view
        // does.
        this.player = player;
    }

    public void setResizeMode(int resizeMode) {
        // Kept but never applied, unlike ExoPlayer, which resizes the video frame with it.
        this.resizeMode = resizeMode;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void setControllerAutoShow(boolean controllerAutoShow) {
        this.controllerAutoShow = controllerAutoShow;
    }

    /** There is no controller to hide. */
    public void hideController() {
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }

    /** The real view resumes a spherical surface here; the plain surface needs nothing. */
    public void onResume() {
    }

    public void onPause() {
    }

    @Deprecated
    public View[] getAdOverlayViews() {
        return new View[0];
    }
}
