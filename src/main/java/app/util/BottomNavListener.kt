/*
 * Handles bottom-navigation selections by switching between NavHostFragments kept under tags. The
 * new-post item starts NewPostActivity instead. For another tab it pops back to the startTag
 * entry. For a non-start tab it then attaches that tab's host in a transaction saved under
 * startTag. Finally it records the tab in the shared holders and publishes its NavController.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.util.SparseArray
import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.drabetec.tiktak.activities.NewPostActivity
import com.yapsapp.aos.R
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import kotlin.jvm.internal.Ref

/**
 * currentTag and isOnStartTab are mutable holders shared with the code that built this listener,
 * so the writes made here are visible to it.
 */
class BottomNavListener(private val navView: BottomNavigationView,private val fragmentManager: FragmentManager,private val fragmentTags: SparseArray<String>,private val currentTag: Ref.ObjectRef<String>,private val startTag: String,private val isOnStartTab: Ref.BooleanRef,private val navControllerLiveData: MutableLiveData<NavController>):BottomNavigationView.OnNavigationItemSelectedListener{


    override fun onNavigationItemSelected(item: MenuItem): Boolean {
            // fragmentTags maps menu item ids to fragment tags. Ids not in it give null and are
            // ignored, except for the new-post item.
            val selectedTag = fragmentTags[item.itemId]
            // While isStateSaved() returns true no item is handled and the listener returns false.
            if(!fragmentManager.isStateSaved()) {
                // This branch returns false, so the bar's selection does not move to the new-post
                // item.
                if (item.itemId == R.id.temp_new_post_fragment) {
                    val context: Context? = navView.context
                    if (context != null) {
                        context.startActivity(Intent(context,NewPostActivity::class.java))
                    }
                } else if (selectedTag != null) {

                    // Reselecting the tab already recorded in currentTag falls through and
                    // returns false.
                    if (currentTag.element != selectedTag) {

                        // The inclusive pop undoes the previous tab's transaction before a new one
                        // is added. Example: start → A → B pops A's entry first, leaving only B's
                        // on the back stack.
                        fragmentManager.popBackStack(startTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        // The cast throws if no fragment has this tag or the fragment is not a
                        // NavHostFragment.
                        val current = fragmentManager.findFragmentByTag(selectedTag) as NavHostFragment
                        // Choosing the start tab adds no transaction, because the pop above
                        // already restores it.
                        if (startTag != selectedTag) {

                            // transaction with the default navigation animations
                            val transaction = fragmentManager.beginTransaction()
                            transaction.setCustomAnimations(R.anim.nav_default_enter_anim,
                            R.anim.nav_default_exit_anim,
                            R.anim.nav_default_pop_enter_anim,
                            R.anim.nav_default_pop_exit_anim)
                            transaction.attach(current)
                            // As primary navigation fragment, this host gets back presses first.
                            transaction.setPrimaryNavigationFragment(current)

                            // The !! throws if findFragmentByTag(startTag) returns null while any tag other than
                            // the selected one exists.
                            for(i in 0 until fragmentTags.size()){
                                // every tab other than the selected one
                                if(fragmentTags.valueAt(i)!=selectedTag){
                                    transaction.detach(fragmentManager.findFragmentByTag(startTag)!!)
                                }
                            }

                            // Saving the entry under startTag lets the inclusive pop find and undo
                            // it on the next switch.
                            transaction.addToBackStack(startTag)
                            transaction.setReorderingAllowed(true)
                            transaction.commit()

                        }

                        currentTag.element=selectedTag
                        // This is true only when the start tab was chosen.
                        isOnStartTab.element = currentTag.element==startTag

                        // Observers receive the selected host's controller. Setting value must
                        // happen on the main thread, which is where selection callbacks arrive.
                        navControllerLiveData.value = current.navController
                        return true
                    }
                }
            }
            return false

                  }
         }
