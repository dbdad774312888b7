/*
 * Returns the fragment given at construction on every invoke, acting as the owner producer that
 * PostsViewModelStoreProvider asks for a store.
 */
package com.drabetec.tiktak.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostsFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    @Override
    public Fragment invoke() {
        return this.fragment;
    }

    public PostsFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
