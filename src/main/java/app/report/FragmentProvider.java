package app.report;

import androidx.fragment.app.Fragment;

import v.o.b.Function0;
import v.o.c.Lambda;

/**
 * Always returns the fragment it was built with, serving as the owner producer for
 * ViewModelStoreProvider.
 */
public final class FragmentProvider extends Lambda implements Function0<Fragment> {
  public final Fragment fragment;

  @Override
  public Fragment invoke() {
    return fragment;
  }

  public FragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
