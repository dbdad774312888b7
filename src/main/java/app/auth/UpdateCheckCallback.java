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
    public Unit invoke(String p1, String p2) {
        String version = (String) p1;
        String storeUrl = (String) p2;
        String version2;
        PackageInfo packageInfo;
        if ((version.length() > 0) && (storeUrl.length() > 0)) {
            // Set whenever both values arrived, whether or not an update alert follows.
            this.activity.versionChecked = true;
            try {
                packageInfo = YapsApplication.getAppContext().getPackageManager().getPackageInfo(YapsApplication.getAppContext().getPackageName(), 0);
                version2 = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // An empty installed version sorts before any non-empty store version, so a failed
                // lookup always shows the alert.
                version2 = "";
            }
            // Shows the update alert when the installed version sorts before the store version.
            if (version2.compareTo(version) < 0) {
                // Strings are compared character by character: installed "2.3" against store "2.4"
                // shows the alert, equal strings do not.
                YapsMainActivity activity2 = this.activity;
                String string = activity2.getString(R.string.warning);
                String string2 = activity2.getString(R.string.there_is_an_update);
                String string3 = activity2.getString(R.string.okay_up);
                AlertAction positiveAction = new AlertAction(string3, -1, new OpenUrlClickListener(activity2, storeUrl));
                new AppAlertDialog(activity2, string, string2, null, positiveAction).show();
            }
        }
        return Unit.INSTANCE;
    }
}
