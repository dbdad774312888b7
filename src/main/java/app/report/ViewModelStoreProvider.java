/*
 * Zero-argument function that calls its wrapped producer, treats the result as a
 * ViewModelStoreOwner and returns that owner's ViewModelStore. ReportTeacherSheet wraps a
 * FragmentProvider in it, so its view model lives in the sheet's own store.
 */
package app.report;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  public final Function0 provider;

  public ViewModelStoreProvider(Function0 ownerProducer) {
    super(0);
    this.provider = ownerProducer;
  }

  @Override
  public final ViewModelStore invoke() {

    ViewModelStore viewModelStore =
        ((ViewModelStoreOwner) provider.invoke()).getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
    return viewModelStore;
  }

}
