/*
 * Zero-argument function that always returns the fragment it was built with; it serves as the
 * owner producer passed to ViewModelStoreProvider.
 */
package app.report;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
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
