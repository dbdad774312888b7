/*
 * Holds a file post's root, its file-name text and its MIME-type icon; each argument is stored as
 * passed, under its own name.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FilePostDetailBinding {
    public final ImageView mimeTypeIv;
    public final ConstraintLayout root;
    public final TextView fileNameLinkTv;

    /**
     * Argument order is root, title text, then icon, which differs from the field declaration
     * order.
     */
    public FilePostDetailBinding(ConstraintLayout root, TextView fileNameLinkTv, ImageView mimeTypeIv) {
        this.root = root;
        this.fileNameLinkTv = fileNameLinkTv;
        this.mimeTypeIv = mimeTypeIv;
    }

    /**
     * Returns the same object as the public root field.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
