/*
 * Supplies a ViewModelStore to the view model lazy in PostsFragment by asking an owner producer
 * for its owner and returning that owner's store.
 */
package com.drabetec.tiktak.view;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fetches the store from the producer's owner on every invoke. That owner must implement ViewModelStoreOwner.
 */
public final class PostsViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    @Override
    public ViewModelStore invoke() {
        // The cast throws ClassCastException if the producer returns anything else; with
        // PostsFragmentProvider the owner is the fragment itself.
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }

    public PostsViewModelStoreProvider(Function0 ownerProducer) {
        // The 0 passed to Lambda is the function's arity: invoke takes no parameters.
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
