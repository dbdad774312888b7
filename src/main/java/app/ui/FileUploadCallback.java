/*
 * Receives the result of reading a picked file for the quest handler fragment. A failure or an
 * oversized file shows an error snackbar and changes nothing. Otherwise the file's uri, name and
 * mime type are appended to the fragment's quest answer, fileAttached is set and the add-file
 * button turns green. The fragment and uri are captured at construction, and the callback writes
 * straight into the fragment's shared state.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import com.drabetec.tiktak.view.QuestHandlerFragment;
import com.yapsapp.aos.R;

import app.databinding.QuestHandlerFragmentBinding;
import app.model.UploadFileData;
import app.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FileUploadCallback extends Lambda<Unit> implements Function4<Boolean, Long, String, String, Unit> {
    public final QuestHandlerFragment fragment;
    public final Uri uri;

    @Override
    public Unit invoke(Boolean success, Long sizeInBytes, String name, String mimeType) {
        boolean succeeded = success.booleanValue();
        long size = sizeInBytes.longValue();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");

        // A failed read shows the generic error and adds no file.
        if (!succeeded) {
            ViewUtilsKt.showSnackFromResource(this.fragment, R.string.an_error_occured_pls_try_again, 2);
        } else {
            // files must be smaller than 5 MB
            if (size < 5242880) {
                // Reached only when the size is below the limit; a file of exactly 5242880 bytes
                // falls through to the size error instead.
                String uriString = this.uri.toString();
                Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");
                this.fragment.questAnswer.files.add(new UploadFileData(uriString, name, mimeType, null, null, null, 56));
                QuestHandlerFragment handler = this.fragment;
                handler.fileAttached = true;
                QuestHandlerFragmentBinding binding = handler.binding;
                // binding must still be non-null, so this callback has to run while the fragment's
                // view exists; otherwise checkNotNull throws.
                Intrinsics.checkNotNull(binding);
                View addFileBtn = binding.addFileBtn;
                Intrinsics.checkNotNullExpressionValue(addFileBtn, "binding.addFileBtn");
                addFileBtn.setBackgroundResource(R.drawable.raunded_transparent_green_background);
                return Unit.INSTANCE;
            }
            // Reached for any successful read whose size is at or above the limit.
            ViewUtilsKt.showSnackFromResource(this.fragment, R.string.max_file_size_error, 2);
        }
        return Unit.INSTANCE;
    }

    public FileUploadCallback(QuestHandlerFragment fragment, Uri uri) {
        // Arity 4 passed to the Kotlin Lambda base matches the four invoke parameters.
        super(4);
        this.fragment = fragment;
        this.uri = uri;
    }
}
