package app.util

import android.content.Context
import android.content.Intent
import android.util.SparseArray
import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.drabetec.tiktak.activities.NewPostActivity
import com.yapsapp.aos.R
import r.n.b.q_2
import r.n.b.y_2
import r.p.s_2
import v.o.c.m
import v.o.c.p_2

class BottomNavListener(private val navView: BottomNavigationView,private val navController: q_2,private val fragmentTags: SparseArray<String>,private val selectionState: p_2<String>,private val startTag: String,private val startSelection: m,private val navigationHelper: s_2):BottomNavigationView.b{


    /**
     * Returns true only after switching to a different tab; every other path, including the
     * new-post item, returns false.
     */
    override fun a(item: MenuItem): Boolean {
            val destId = fragmentTags[item.itemId]
            // While Q() returns true no item is handled and the listener returns false.
            if(!navController.Q()) {
                // This item opens NewPostActivity instead of showing a tab, and selection state is
                // left unchanged.
                if (item.itemId == R.id.temp_new_post_fragment) {
                    val context: Context? = navView.context
                    if (context != null) {
                        context.startActivity(Intent(context,NewPostActivity::class.java))
                    }
                } else if (destId != null) {

                    // Reselecting the tab already recorded in selectionState falls through and
                    // returns false.
                    if (selectionState.h != destId) {

                        navController.W(startTag, 1)
                        val current = navController.H(destId) as NavHostFragment
                        // Selecting the start tab skips the transaction but still updates the
                        // selection state below.
                        if (startTag != destId) {

                            // transaction with the default navigation animations
                            val transaction = r.n.b.a(navController)
                            transaction.b_3 = R.anim.nav_default_enter_anim
                            transaction.c = R.anim.nav_default_exit_anim
                            transaction.d = R.anim.nav_default_pop_enter_anim
                            transaction.e = R.anim.nav_default_pop_exit_anim
                            transaction.c(y_2.a(7, current))
                            transaction.t(current)

                            // The !! throws if H(startTag) returns null while any tag other than
                            // the selected one exists.
                            for(i in 0 until fragmentTags.size()){
                                fragmentTags.keyAt(i)
                                // every tab other than the selected one
                                if(fragmentTags.valueAt(i)!=destId){
                                    transaction.j(navController.H(startTag)!!)
                                }
                            }

                            transaction.d(startTag)
                            transaction.p = true
                            transaction.e()

                        }

                        selectionState.h=destId
                        // True only while the start tab is the selected one.
                        startSelection.h = selectionState.h==startTag

                        navigationHelper.k(current.D0())
                        return true
                    }
                }
            }
            return false

                  }
         }
