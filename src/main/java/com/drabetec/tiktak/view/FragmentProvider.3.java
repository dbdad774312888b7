package com.drabetec.tiktak.view;

import androidx.fragment.app.Fragment;

import v.o.b.a;
import v.o.c.h;

/**
 * Supplies the fragment itself as the owner, so view models come from its own store.
 */
public final class FragmentProvider extends h implements a<Fragment> {
    public final Fragment fragment;

    @Override
    public Fragment invoke() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
