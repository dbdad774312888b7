/*
 * Supplies a fragment's argument Bundle on demand, so navigation arguments can be built lazily,
 * and throws instead of ever returning null.
 */
package com.drabetec.tiktak.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument Kotlin function: super(0) passes the arity, and invoke reads the fragment's
 * arguments at call time, not at construction.
 */
public final class FragmentArgumentsGetter extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    public FragmentArgumentsGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        StringBuilder message = new StringBuilder();
        message.append("Fragment ");
        message.append(this.fragment);
        message.append(" has null arguments");
        // The message includes the fragment's toString, which identifies which fragment was opened
        // without arguments.
        throw new IllegalStateException(message.toString());
    }
}
