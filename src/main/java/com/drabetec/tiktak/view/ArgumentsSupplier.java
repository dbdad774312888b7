/*
 * Supplies a fragment's argument bundle on demand for lazy navigation-argument readers, reading it
 * when invoked rather than when constructed, so a bundle set later is still seen.
 */
package com.drabetec.tiktak.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.util.TextHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsSupplier extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // Null arguments fail at once with a message naming the fragment, rather than with a null
        // dereference later.
        throw new IllegalStateException(TextHelpers.appendFragment(TextHelpers.newBuilderFrom("Fragment "), this.fragment, " has null arguments"));
    }

    public ArgumentsSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
