package g.g.a.d;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.drabetec.tiktak.view.GroupAgreementActivity;
import com.yapsapp.aos.R;

/**
 * The app's own helpers that the code calls here: info alerts, the group agreement and sharing a
 * group's join link.
 */
public final class a {
    private a() {
    }

    /** Info alert with the text of string resource messageId and one button that runs listener. */
    public static void g0(Context context, int messageId, DialogInterface.OnClickListener listener) {
        h0(context, context.getString(messageId), listener);
    }

    /** Info alert with message and one button that runs listener (null just closes it). */
    public static void h0(Context context, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.okay_up, listener)
                .show();
    }

    /** g0 with its default arguments: bit 2 of mask leaves out the listener. */
    public static void i0(Context context, int messageId, DialogInterface.OnClickListener listener, int mask) {
        g0(context, messageId, (mask & 2) != 0 ? null : listener);
    }

    /** h0 with its default arguments: bit 2 of mask leaves out the listener. */
    public static void j0(Context context, String message, DialogInterface.OnClickListener listener, int mask) {
        h0(context, message, (mask & 2) != 0 ? null : listener);
    }

    /**
     * Opens the group agreement. With dismiss its button only closes it; without, it opens the
     * main screen first. fromProfile shows it for reading again.
     */
    public static void N(Context context, boolean dismiss, boolean fromProfile) {
        Intent intent = new Intent(context, GroupAgreementActivity.class);
        intent.putExtra("dismiss", dismiss);
        intent.putExtra("fromProfile", fromProfile);
        context.startActivity(intent);
    }

    /** N with its default arguments: bit 2 of mask makes fromProfile false. */
    public static void O(Context context, boolean dismiss, boolean fromProfile, int mask) {
        N(context, dismiss, (mask & 2) == 0 && fromProfile);
    }

    /** Shares the join link of group groupName through the system chooser. */
    public static void f0(Context context, String groupName, String link) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_join_link_text, groupName, link));
        context.startActivity(Intent.createChooser(send, context.getString(R.string.share_up)));
    }
}
