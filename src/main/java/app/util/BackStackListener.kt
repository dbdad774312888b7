/*
 * Keeps the bottom navigation and the active NavController consistent whenever the fragment back
 * stack changes. The start-tab flag and start graph id come in Ref holders shared with the
 * creator, so each callback reads their current values rather than copies taken at construction.
 * isOnBackStack scans the manager's entries by name to see whether the transaction tagged startTag
 * is still there.
 */
package app.util

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

class BackStackListener(private val navView: BottomNavigationView,private val isOnStartTab: Ref.BooleanRef,private val fragmentManager: FragmentManager,private val startTag: String,private val startGraphId: Ref.IntRef,private val navControllerLiveData: MutableLiveData<NavController>):FragmentManager.OnBackStackChangedListener{

    /**
     * Back from another tab pops the transaction that left the start tab, so the start tab is
     * selected again. A controller left without a destination is sent back to its graph's start.
     */
    override fun onBackStackChanged() {
        // Acts only when another tab is showing and no entry named startTag is left.
        if (!isOnStartTab.element && !isOnBackStack(startTag)) {
            navView.selectedItemId = startGraphId.element
        }
        navControllerLiveData.value?.let { controller ->
            if (controller.currentDestination == null) {
                // Navigating to the graph's own id shows that graph's start destination.
                controller.navigate(controller.graph.id)
            }
        }
    }

    private fun isOnBackStack(name: String): Boolean {
        // This is a linear scan of every entry; with an empty back stack it returns false.
        for (index in 0 until fragmentManager.backStackEntryCount) {
            if (fragmentManager.getBackStackEntryAt(index).name == name) return true
        }
        return false
    }
}
