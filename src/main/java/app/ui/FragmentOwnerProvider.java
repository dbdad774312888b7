package app.ui;

import androidx.fragment.app.Fragment;

/**
 * Always returns the fragment given at construction. The 0 matches invoke taking no arguments.
 */
public final class FragmentOwnerProvider extends v.o.c.h implements v.o.b.a<Fragment> {
    public final Fragment fragment;

    @Override
    public Fragment invoke() {
        return this.fragment;
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
