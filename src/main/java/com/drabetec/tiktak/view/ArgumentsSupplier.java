package com.drabetec.tiktak.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.util.TextHelpers;
import v.o.b.Function0;
import v.o.c.Lambda;

/**
 * Supplies the argument bundle for lazy argument parsing. When the bundle is null, it throws
 * IllegalStateException naming the fragment instead of returning null.
 */
public final class ArgumentsSupplier extends Lambda implements Function0<Bundle> {
    public final Fragment $this_navArgs;

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.$this_navArgs.l_2;
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException(TextHelpers.appendFragment(TextHelpers.newBuilderFrom("Fragment "), this.$this_navArgs, " has null arguments"));
    }

    public ArgumentsSupplier(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }
}
