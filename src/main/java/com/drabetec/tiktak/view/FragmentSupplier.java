package com.drabetec.tiktak.view;

import androidx.fragment.app.Fragment;

import v.o.b.Function0;
import v.o.c.Lambda;

/**
 * Returns the captured fragment as is, making that fragment the owner whose view-model store is
 * used.
 */
public final class FragmentSupplier extends Lambda implements Function0<Fragment> {
    public final Fragment $this_viewModels;

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }
}
