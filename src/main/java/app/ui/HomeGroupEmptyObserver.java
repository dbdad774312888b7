/*
 * Watches list values for the home fragment and, whenever an emitted list is empty, switches the
 * bottom navigation to the nav_group item.
 */
package app.ui;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.drabetec.tiktak.view.HomeFragment;
import com.yapsapp.aos.R;

import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class HomeGroupEmptyObserver<T> implements Observer {
    public final HomeFragment fragment;

    public HomeGroupEmptyObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        // The value is cast straight to List, so a null or non-list emission throws. A non-empty
        // list changes nothing.
        if (((List) t).isEmpty()) {
            BottomNavigationView bottomNavigation = this.fragment.getBinding().bottomNavigation;
            Intrinsics.checkNotNull(bottomNavigation);
            bottomNavigation.setSelectedItemId(R.id.nav_group);
        }
    }
}
