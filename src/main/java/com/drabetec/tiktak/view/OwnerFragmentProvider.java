/*
 * Hands back the fragment given to its constructor each time invoke is called, so a Kotlin caller
 * that expects a no-argument function can use it as a source for that fragment.
 */
package com.drabetec.tiktak.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the wrapped fragment itself. It serves as the owner supplier for
 * ViewModelStoreProvider.
 */
public final class OwnerFragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment;
    }

    public OwnerFragmentProvider(Fragment fragment) {
        // The 0 passed to Lambda is the function's arity: invoke takes no arguments.
        super(0);
        this.fragment = fragment;
    }
}
