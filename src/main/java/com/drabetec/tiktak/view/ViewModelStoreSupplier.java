package com.drabetec.tiktak.view;

import r.p.ViewModelStore;
import r.p.ViewModelStoreOwner;

import v.o.b.Function0;
import v.o.c.Intrinsics;
import v.o.c.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    @Override
    public final ViewModelStore invoke() {
        // The producer's result must be a ViewModelStoreOwner or the cast throws. The store is
        // looked up on every call, not cached.
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.b(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ViewModelStoreSupplier(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }
}
