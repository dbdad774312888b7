/*
 * Reports a Dexter permission-request error by showing the error's enum constant name in a
 * snackbar on the fragment.
 */
package app.group.base;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import app.util.ViewUtilsKt;

public final class PermissionErrorListener implements PermissionRequestErrorListener {
    public final BaseFragment fragment;

    public PermissionErrorListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(DexterError error) {
        ViewUtilsKt.showSnack(fragment, error.name(), 2);
    }
}
