package com.drabetec.tiktak.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yapsapp.aos.R;

import app.network2.NetworkTimeSync;

import r.b.c.h;

import v.j;
import v.o.b.p_2;
import v.o.c.g_2;

public final class NoInternetConnectionActivity extends h {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_no_internet_connection);
    }

    /**
     * Shows a checking label, then runs a time sync. A false second flag closes this screen, and
     * true shows the retry label.
     */
    public final void checkConnection(View view) {
        g_2.e(view, "v");
        TextView theTextView = (TextView) view;
        theTextView.setText(R.string.checking_connection);

        // Creates the shared NetworkTimeSync on first use; the second null check falls back to a
        // local instance.
        if (NetworkTimeSync.instance == null) {
            NetworkTimeSync.instance = new NetworkTimeSync();
        }

        NetworkTimeSync shared = NetworkTimeSync.instance;
        if (shared == null) {
            shared = new NetworkTimeSync();
        }

        NetworkTimeSync checker = shared;
        final class ConnectionCallback extends v.o.c.h implements p_2<Boolean, Boolean, j> {
            public ConnectionCallback() {
                super(2);
            }

            @Override
            public j b(Boolean ignoredFlag, Boolean stillOffline) {
                // The first flag is only unboxed, so a null would throw; otherwise it is ignored.
                ignoredFlag.booleanValue();
                if (!stillOffline) {
                    finish();
                } else {
                    theTextView.setText(R.string.check_again);
                }
                return j.a;
            }
        }
        checker.syncTime(new ConnectionCallback());
    }
}
