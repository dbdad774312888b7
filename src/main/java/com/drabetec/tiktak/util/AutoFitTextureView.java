/*
 * A TextureView that, once given a width-to-height ratio, measures itself to the largest size with
 * that ratio that fits inside the space its parent offers, and takes the full offered size while
 * no ratio is set.
 */
package com.drabetec.tiktak.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class AutoFitTextureView extends TextureView {
    public int aspectWidth;
    public int aspectHeight;

    public AutoFitTextureView(Context context, AttributeSet attrSet) {
        super(context, attrSet, 0);
        aspectWidth = 0;
        aspectHeight = 0;
    }

    /**
     * @param width Relative horizontal size
     * @param height Relative vertical size
     */
    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        aspectWidth = width;
        aspectHeight = height;
        // requestLayout makes onMeasure run again, so a new ratio takes effect on the next layout
        // pass.
        requestLayout();
    }

    @Override public void onMeasure(int widthMeasSpec, int heightMeasSpec) {
        super.onMeasure(widthMeasSpec, heightMeasSpec);
        int width = MeasureSpec.getSize(widthMeasSpec);
        int height = MeasureSpec.getSize(heightMeasSpec);
        // A zero in either part, as set by the constructor, means no ratio is in force, and it
        // also keeps the divisions below from dividing by zero.
        if (0 == aspectWidth || 0 == aspectHeight) {
            setMeasuredDimension(width, height);
        } else {
            // Example: offered 1080x1920 with ratio 3:4, the full height would need 1920*3/4 =
            // 1440 wide, which is more than 1080, so the size becomes 1080 x 1080*4/3 = 1440.
            if (width < height * aspectWidth / aspectHeight) {
                setMeasuredDimension(width, width * aspectHeight / aspectWidth);
            } else {
                setMeasuredDimension(height * aspectWidth / aspectHeight, height);
            }
        }
    }
}
