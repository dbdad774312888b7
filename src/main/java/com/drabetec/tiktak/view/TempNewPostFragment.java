/*
 * Fragment whose onCreateView hides the main activity's right icon and blanks its title, then
 * returns whatever view BaseFragment creates. onAttach and onCreate only delegate to the
 * superclass and log.
 */
package com.drabetec.tiktak.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.group.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TempNewPostFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // These header changes run on every view creation, including when the view is recreated
        // after returning from the back stack, so the header is reset each time.
        getMainActivity().hideRightIcon();
        getMainActivity().setTitle("");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        Log.i("TempNewPostFragment", "onAttach: ");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("TempNewPostFragment", "onCreate: ");
    }
}
