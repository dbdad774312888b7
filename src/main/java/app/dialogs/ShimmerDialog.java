/*
 * Shows a full-screen, untitled loading dialog whose shimmer animation runs while it is visible.
 * onCreate inflates dialog_progress_layout over a transparent black background and finds the
 * shimmer view; show starts the animation and dismiss stops it.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yapsapp.aos.R;
import kotlin.jvm.internal.Intrinsics;


public final class ShimmerDialog extends Dialog {
    public ShimmerFrameLayout shimmerView;

    public ShimmerDialog(Context context) {
        super(context, android.R.style.Theme_Black);
        Intrinsics.checkNotNull(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawableResource(R.color.colorBlackTransparent);
        setContentView(R.layout.dialog_progress_layout);
        // Stays null if the layout has no shimmerViewContainer; onCreate allows that, but show and
        // dismiss then throw through checkNotNull.
        this.shimmerView = findViewById(R.id.shimmerViewContainer);
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerView;
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.startShimmer();
        }
    }

    @Override
    public void dismiss() {
        // shimmerView is only set in onCreate, so dismissing a dialog that was never created
        // throws below.
        super.dismiss();
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerView;
        Intrinsics.checkNotNull(shimmerFrameLayout);
        shimmerFrameLayout.stopShimmer();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void show() {
        // On the first display super.show() runs onCreate, so shimmerView is set before the check;
        // startShimmer is then called a second time.
        super.show();
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerView;
        Intrinsics.checkNotNull(shimmerFrameLayout);
        shimmerFrameLayout.startShimmer();
    }
}
