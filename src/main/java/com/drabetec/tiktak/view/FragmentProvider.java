/*
 * A zero-argument function that returns the fragment it was built with; GroupSelectFragment passes
 * it as the owner whose ViewModelStore scopes its view model.
 */
package com.drabetec.tiktak.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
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
