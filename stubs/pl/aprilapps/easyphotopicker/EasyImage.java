// Stand-in for EasyImage (pl.aprilapps:easyimage), which is not served: the chooser is a plain
// ACTION_GET_CONTENT intent and a picked content uri is copied into cacheDir/EasyImage.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EasyImage {
    /** The request code of the chooser. */
    public static final int REQUEST_CHOOSER = 34963;

    private final Context context;
    private final String chooserTitle;
    private final String folderName;
    private final boolean allowMultiple;
    private final ChooserType chooserType;

    private EasyImage(Context context, String chooserTitle, String folderName, boolean allowMultiple, ChooserType chooserType) {
        this.context = context;
        this.chooserTitle = chooserTitle;
        this.folderName = folderName;
        this.allowMultiple = allowMultiple;
        this.chooserType = chooserType;
    }

    public interface Callbacks {
        void onImagePickerError(Throwable error, MediaSource source);

        void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

        void onCanceled(MediaSource source);
    }

    public static class Builder {
        private final Context context;
        private String chooserTitle = "";
        private String folderName = "EasyImage";
        private boolean allowMultiple;
        private ChooserType chooserType = ChooserType.CAMERA_AND_DOCUMENTS;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setChooserTitle(String chooserTitle) {
            this.chooserTitle = chooserTitle;
            return this;
        }

        public Builder setFolderName(String folderName) {
            this.folderName = folderName;
            return this;
        }

        public Builder allowMultiple(boolean allowMultiple) {
            this.allowMultiple = allowMultiple;
            return this;
        }

        public Builder setCopyImagesToPublicGalleryFolder(boolean copy) {
            // The flag is ignored, unlike EasyImage, which also copies picked images to a public
            // gallery folder.
            return this;
        }

        public Builder setChooserType(ChooserType chooserType) {
            this.chooserType = chooserType;
            return this;
        }

        public EasyImage build() {
            return new EasyImage(context, chooserTitle, folderName, allowMultiple, chooserType);
        }
    }

    private Intent chooserIntent() {
        // chooserType is never read, so no camera is offered, only the content picker, where
        // EasyImage adds a camera intent to its chooser.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        return Intent.createChooser(pick, chooserTitle);
    }

    public void openChooser(Activity activity) {
        activity.startActivityForResult(chooserIntent(), REQUEST_CHOOSER);
    }

    public void openChooser(Fragment fragment) {
        fragment.startActivityForResult(chooserIntent(), REQUEST_CHOOSER);
    }

    /** Hands a chooser result to the callbacks; results of other requests are ignored. */
    public void handleActivityResult(int requestCode, int resultCode, Intent resultIntent, Activity activity, Callbacks callbacks) {
        if (requestCode != REQUEST_CHOOSER) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || resultIntent == null || resultIntent.getData() == null) {
            callbacks.onCanceled(MediaSource.CHOOSER);
            return;
        }
        // Only getData() is read, so a multi-pick's ClipData gives at most one file, or onCanceled
        // when getData() is null. EasyImage returns every picked file.
        Uri uri = resultIntent.getData();
        try {
            File dir = new File(activity.getCacheDir(), folderName);
            dir.mkdirs();
            File file = File.createTempFile("ei_" + System.currentTimeMillis(), ".jpg", dir);
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            callbacks.onMediaFilesPicked(new MediaFile[]{new MediaFile(uri, file)}, MediaSource.GALLERY);
        } catch (IOException | RuntimeException e) {
            callbacks.onImagePickerError(e, MediaSource.GALLERY);
        }
    }
}
