package app.ui;

public final class ViewModelStoreProvider extends v.o.c.h implements v.o.b.a<r.p.e0> {
    public final v.o.b.a ownerProducer;

    @Override
    public r.p.e0 invoke() {
        // The owner producer is invoked on each call. Its result must be an r.p.f0, or the cast
        // throws ClassCastException.
        r.p.e0 store = ((r.p.f0) this.ownerProducer.invoke()).n();
        return store;
    }

    public ViewModelStoreProvider(v.o.b.a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
