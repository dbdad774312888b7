package app.ui;

public final class ViewModelStoreProvider extends v.o.c.h implements v.o.b.a<r.p.e0> {
    public final v.o.b.a $ownerProvider;

    public ViewModelStoreProvider(v.o.b.a ownerProvider) {
        super(0);
        this.$ownerProvider = ownerProvider;
    }

    /**
     * The owner provider is called on every invocation. The owner it returns must be an r.p.f0, or
     * the cast throws.
     */
    @Override
    public final r.p.e0 invoke() {
        r.p.e0 store = ((r.p.f0) this.$ownerProvider.invoke()).n();
        v.o.c.g_2.b(store, "ownerProducer().viewModelStore");
        return store;
    }
}
