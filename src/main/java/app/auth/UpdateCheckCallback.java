package app.auth;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.drabetec.tiktak.activities.YapsMainActivity;
import com.drabetec.tiktak.util.YapsApplication;
import com.yapsapp.aos.R;

import app.alert.AlertAction;
import app.alert.AppAlertDialog;
import app.group.base.OpenUrlClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Takes the store version and the store url; does nothing unless both are non-empty.
 */
public final class UpdateCheckCallback extends Lambda<Unit> implements Function2<String, String, Unit> {
    public final YapsMainActivity activity;

    public UpdateCheckCallback(YapsMainActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Unit invoke(String version, String storeUrl) {
        String installedVersion;
        PackageInfo packageInfo;
        if ((version.length() > 0) && (storeUrl.length() > 0)) {
            // Set whenever both values arrived, whether or not an update alert follows.
            this.activity.versionChecked = true;
            try {
                packageInfo = YapsApplication.getAppContext().getPackageManager().getPackageInfo(YapsApplication.getAppContext().getPackageName(), 0);
                installedVersion = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // An empty installed version counts as 0, so a failed lookup shows the alert for any
                // store version above 0.
                installedVersion = "";
            }
            // Shows the update alert when the installed version is older than the store version:
            // the dot-separated parts are compared as numbers (a missing or non-numeric part counts
            // as 0), so installed "2.10" is newer than store "2.9".
            String[] installedParts = installedVersion.split("\\.");
            String[] storeParts = version.split("\\.");
            int order = 0;
            for (int i = 0; order == 0 && i < Math.max(installedParts.length, storeParts.length); i++) {
                long installedPart = i < installedParts.length && installedParts[i].matches("\\d+") ? Long.parseLong(installedParts[i]) : 0;
                long storePart = i < storeParts.length && storeParts[i].matches("\\d+") ? Long.parseLong(storeParts[i]) : 0;
                order = Long.compare(installedPart, storePart);
            }
            if (order < 0) {
                // Installed "2.3" against store "2.4" shows the alert, equal versions do not.
                YapsMainActivity mainActivity = this.activity;
                String title = mainActivity.getString(R.string.warning);
                String message = mainActivity.getString(R.string.there_is_an_update);
                String okText = mainActivity.getString(R.string.okay_up);
                AlertAction positiveAction = new AlertAction(okText, -1, new OpenUrlClickListener(mainActivity, storeUrl));
                new AppAlertDialog(mainActivity, title, message, null, positiveAction).show();
            }
        }
        return Unit.INSTANCE;
    }
}
