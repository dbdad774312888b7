package com.drabetec.tiktak.view;

import r.p.e0;
import r.p.f0;

import v.o.b.a;
import v.o.c.g_2;
import v.o.c.h;

/**
 * Fetches the store from the producer's owner on every invoke. That owner must implement f0.
 */
public final class ViewModelStoreProvider extends h implements a<e0> {
    public final a ownerProducer;

    @Override
    public e0 invoke() {
        e0 store = ((f0) this.ownerProducer.invoke()).n();
        g_2.b(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
