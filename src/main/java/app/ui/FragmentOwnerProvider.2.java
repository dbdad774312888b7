package app.ui;

import androidx.fragment.app.Fragment;

public final class FragmentOwnerProvider extends v.o.c.h implements v.o.b.a<Fragment> {
    public final Fragment $this_viewModels;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    /**
     * This returns the wrapped fragment itself, so view models built through it are scoped to that
     * fragment.
     */
    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
