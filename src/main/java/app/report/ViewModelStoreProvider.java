package app.report;

import r.p.ViewModelStore;
import r.p.ViewModelStoreOwner;

import v.o.b.Function0;
import v.o.c.Intrinsics;
import v.o.c.Lambda;

/**
 * Each invoke asks the producer again and casts its result to ViewModelStoreOwner, so any other
 * type fails with a ClassCastException.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
  public final Function0 provider;

  public ViewModelStoreProvider(Function0 ownerProducer) {
    super(0);
    this.provider = ownerProducer;
  }

  @Override
  public final ViewModelStore invoke() {

    ViewModelStore viewModelStore =
        ((ViewModelStoreOwner) provider.invoke()).n();
    Intrinsics.b(viewModelStore, "ownerProducer().viewModelStore");
    return viewModelStore;
  }

}
