/*
 * Shown while the device is offline. The retry view's click runs checkConnection, which relabels
 * the view, asks the shared NetworkTimeSync to sync, and then either closes this screen or shows
 * the check-again label, depending on the callback's second flag.
 */
package com.drabetec.tiktak.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yapsapp.aos.R;

import app.network2.NetworkTimeSync;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoInternetConnectionActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_no_internet_connection);
    }

    public final void checkConnection(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        TextView label = (TextView) view;
        label.setText(R.string.checking_connection);

        // Creates the shared instance on first use. The second null check falls back to a local
        // instance that is not stored in the field.
        if (NetworkTimeSync.instance == null) {
            NetworkTimeSync.instance = new NetworkTimeSync();
        }

        NetworkTimeSync shared = NetworkTimeSync.instance;
        if (shared == null) {
            shared = new NetworkTimeSync();
        }

        final class ConnectionCallback extends Lambda<Unit> implements Function2<Boolean, Boolean, Unit> {
            public ConnectionCallback() {
                super(2);
            }

            @Override
            public Unit invoke(Boolean ignoredFlag, Boolean stillOffline) {
                ignoredFlag.booleanValue();
                if (!stillOffline) {
                    finish();
                } else {
                    label.setText(R.string.check_again);
                }
                return Unit.INSTANCE;
            }
        }
        shared.syncTime(new ConnectionCallback());
    }
}
