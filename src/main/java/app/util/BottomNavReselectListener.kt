/*
 * Resets a tab's navigation stack when its already-selected bottom tab is tapped again. The item
 * id picks a tag from fragmentTags, the tag finds the NavHostFragment, and that host's controller
 * pops back to its graph's start.
 */
package app.util

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavReselectListener(private val fragmentTags: SparseArray<String>,private val fragmentManager: FragmentManager):BottomNavigationView.OnNavigationItemReselectedListener{

    /**
     * Tapping the selected tab again pops its nav host back to the graph's start destination.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
        // If no fragment is found for the item's tag, the tap is ignored.
        val current = fragmentManager.findFragmentByTag(fragmentTags[item.itemId]) as NavHostFragment? ?: return
        val controller = current.navController
        // false means not inclusive, so the start destination itself stays on the stack.
        controller.popBackStack(controller.graph.startDestination, false)
    }
}
