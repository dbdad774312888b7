package app.group.base;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import app.util.ViewUtilsKt;

public final class PermissionErrorListener implements PermissionRequestErrorListener {
    public final ProfilePhotoFragment activity;

    public PermissionErrorListener(ProfilePhotoFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(DexterError error) {
        // The snackbar text is the raw DexterError constant name, not a localized message.
        ViewUtilsKt.showSnack(activity, error.name(), 2);
    }
}
