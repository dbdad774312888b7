/*
 * Returns the ViewModelStore of the owner produced by the wrapped function, for
 * createViewModelLazy in GroupMembersFragment.
 */
package com.drabetec.tiktak.view;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 fragmentProvider;

    @Override
    public ViewModelStore invoke() {
        // The producer's result must be a ViewModelStoreOwner, or this cast fails with a
        // ClassCastException.
        ViewModelStore store = ((ViewModelStoreOwner) this.fragmentProvider.invoke()).getViewModelStore();
        // A null store throws IllegalStateException here.
        Intrinsics.checkExpressionValueIsNotNull(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(Function0 fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }
}
