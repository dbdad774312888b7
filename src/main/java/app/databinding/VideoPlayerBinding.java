/*
 * Holds the views of a video player item: a thumbnail, a title, a play button and an
 * AutoFitTextureView in the last slot, all under a ConstraintLayout root taken from the first
 * argument.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetec.tiktak.util.AutoFitTextureView;

public final class VideoPlayerBinding {
    public final ImageView playButton;

    public final ImageView thumbImage;

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public VideoPlayerBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, ImageView imageView2, AutoFitTextureView autoFitTextureView) {
        rootLayout = constraintLayout;
        thumbImage = imageView;
        titleText = textView;
        playButton = imageView2;
    }
}
