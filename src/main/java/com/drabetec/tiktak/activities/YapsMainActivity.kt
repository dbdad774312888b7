/*
 * Hosts the app's main screen: a bottom navigation bar whose tabs each own a navigation host
 * fragment, with the tab set chosen by whether the user is a student. initData builds the tabs
 * through setupBottomNavigation, which wires shared Ref holders and one NavController LiveData
 * into the selection, reselection and back stack listeners. initViews observes user data to set
 * tab badges through updateBadge. On every resume, a delayed task may jump to the group tab for a
 * pending join code, and a one-time read of the stored app version is started while versionChecked
 * is false.
 */
package com.drabetec.tiktak.activities

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import app.camera.video.UserPrefs
import app.repository.UserRepository
import app.camera.video.VersionCheckCallback
import app.group.base.BaseActivity
import app.model.UserDataWithAllFields
import app.auth.UpdateCheckCallback
import app.util.BackStackListener
import app.util.BottomNavListener
import app.util.BottomNavReselectListener
import app.util.getOrAddNavHost
import app.viewmodel.UserViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.drabetec.tiktak.util.YapsApplication
import com.yapsapp.aos.R
import kotlin.jvm.internal.Ref

class YapsMainActivity : BaseActivity() {

    private val viewModel: UserViewModel by ViewModelLazy(UserViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })

    @JvmField
    var versionChecked = false

    /** Read by GroupsFragment to choose its toolbar action. */
    @JvmField
    val isStudent = MutableLiveData<Boolean>()

    /** A pending join code opens the group tab only for students, who send the join request. */
    val canOpenGroupTab = isStudent

    private var bottomNavigation: BottomNavigationView? = null

    private val resumeHandler = Handler(Looper.getMainLooper())

    override fun onSupportNavigateUp(): Boolean {
        // Goes up on whichever tab's controller is current; before setupBottomNavigation has
        // stored the LiveData, or while it holds no controller, this returns false.
        return navControllerLiveData?.value?.navigateUp() ?: false
    }

    override fun initViews() {
        // Set once here; isStudent and canOpenGroupTab are the same LiveData, so this one value
        // also decides the group-tab jump in onResume.
        isStudent.value = !isNotStudentValue()
        // Teachers get a badge on the group tab when there are pending join requests. Students
        // get one on the home tab when any post is both unseen and expired.
        viewModel.userData.observe(this) { userData: UserDataWithAllFields ->
            if (isNotStudentValue())
                updateBadge(this, R.id.nav_group, userData.numberOfJoinRequest > 0)
            else {
                // For example, posts [seen and expired, unseen and expired, unseen and not
                // expired] leave one match, so the home badge is shown; an empty post list removes
                // it.
                val unseenPosts = userData.posts.filter {
                    (!it.seen && (it.isExpired))
                }
                updateBadge(this, R.id.nav_home, unseenPosts.isNotEmpty())
            }
        }
    }

    override fun initData() {
        setupBottomNavigation()
        if (UserPrefs.instance == null) {
            UserPrefs.instance = UserPrefs()
        }
        // The preference defaults to true, so the call below runs whenever the key has never been
        // written.
        if ((UserPrefs.instance ?: UserPrefs()).prefs.getBoolean("canSeeGroupAgreement", true)) {
            g.g.a.d.a.O(this, true, false, 2)
        }
    }

    fun setupBottomNavigation() {
        bottomNavigation = this.findViewById(R.id.bottom_nav)

        // Non-students get five graphs at indices 0 to 4; students get four, so nav_group sits at
        // index 2 for them and at index 3 otherwise.
        val navGraphIds = if (isNotStudentValue()) {
            listOf(R.navigation.nav_home,
                R.navigation.nav_post_list,
                R.navigation.nav_new_post,
                R.navigation.nav_group,
                R.navigation.nav_profile)
        } else {
            // Students lose the new-post item, leaving four graphs. This list must keep the
            // menu order, because each index becomes part of a host tag.
            bottomNavigation!!.menu.removeItem(R.id.temp_new_post_fragment)
            listOf(R.navigation.nav_home,
                R.navigation.nav_post_list,
                R.navigation.nav_group,
                R.navigation.nav_profile)
        }

        val navigationView = bottomNavigation!!
        val fragmentManager = supportFragmentManager
        val intent = intent

        val graphIdToTagMap = SparseArray<String>()
        val navControllerLiveData = MutableLiveData<NavController>()

        // Shared with the navigation listeners, which read and update it later.
        val firstFragmentGraphId = Ref.IntRef()
        // Ref holders are mutable boxes passed by reference, so values the listeners change later
        // stay visible to every listener holding the same box.
        firstFragmentGraphId.element = 0

        navGraphIds.forEachIndexed { index, navId ->
            val fragmentTag = "bottomNavigation#$index"
            val navHostFragment = getOrAddNavHost(
                fragmentManager,
                fragmentTag,
                navId,
                R.id.nav_host_container
            )
            val graphId = navHostFragment.navController.graph.id
            // Index 0 is always nav_home in both lists, so the home graph becomes the first
            // fragment that back navigation returns to.
            if (index == 0) {
                firstFragmentGraphId.element = graphId
            }
            graphIdToTagMap.put(graphId, fragmentTag)

            // The comparison works because a menu item id is matched against a graph id, so each
            // menu item's id must equal its graph's id.
            if (navigationView.selectedItemId == graphId) {
                navControllerLiveData.value = navHostFragment.navController
                // Only the home host can become the primary navigation fragment here; another
                // selected tab is attached but not made primary.
                val isPrimaryNavFragment = index == 0
                fragmentManager.beginTransaction().attach(navHostFragment).apply {
                    if (isPrimaryNavFragment) {
                        setPrimaryNavigationFragment(navHostFragment)
                    }
                }.commitNow()
            } else {
                // Detaching keeps the other hosts in the FragmentManager without views; commitNow
                // applies each change before the next host is handled.
                fragmentManager.beginTransaction().detach(navHostFragment).commitNow()
            }
        }

        val selectedItemTag = Ref.ObjectRef<String>()
        // For example, if the selected item is the home graph, this yields "bottomNavigation#0",
        // which equals firstFragmentTag, so isOnFirstFragment starts true.
        selectedItemTag.element = graphIdToTagMap[navigationView.selectedItemId]
        val firstFragmentTag =
            graphIdToTagMap[firstFragmentGraphId.element]
        val isOnFirstFragment = Ref.BooleanRef()
        isOnFirstFragment.element =
            selectedItemTag.element == firstFragmentTag

        val onNavItemSelectedListener =
            BottomNavListener(navigationView,
                fragmentManager,
                graphIdToTagMap,
                selectedItemTag,
                firstFragmentTag,
                isOnFirstFragment,
                navControllerLiveData)

        navigationView.setOnNavigationItemSelectedListener(onNavItemSelectedListener)
        navigationView.setOnNavigationItemReselectedListener(BottomNavReselectListener(graphIdToTagMap, fragmentManager))

        navGraphIds.forEachIndexed { index, navId ->
            val navHostFragment = getOrAddNavHost(
                fragmentManager,
                "bottomNavigation#$index",
                navId,
                R.id.nav_host_container
            )
            // Each host is offered the launch intent; a host that accepts it as a deep link gets
            // its tab selected unless that tab already is.
            if (navHostFragment.navController.handleDeepLink(intent) && navigationView.selectedItemId != navHostFragment.navController.graph.id
            )
            {
                navigationView.selectedItemId = navHostFragment.navController.graph.id
            }
        }

        val listener =
            BackStackListener(navigationView,
                isOnFirstFragment,
                fragmentManager,
                firstFragmentTag,
                firstFragmentGraphId,
                navControllerLiveData)

        fragmentManager.addOnBackStackChangedListener(listener)
        // Publishing the controller LiveData here is what lets onSupportNavigateUp reach the
        // current tab.
        this.navControllerLiveData = navControllerLiveData
    }

    override fun shouldCheckConnection(): Boolean {
        return true
    }

    override fun shouldHideKeyboard(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_yaps_main
    }

    /** The argument says whether the bottom navigation is hidden: false shows it. */
    fun setNavigationHidden(hidden: Boolean) {
        bottomNavigation!!.visibility =
            if (hidden) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    override fun onResume() {
        super.onResume()
        // After 1500 ms, a pending join code opens the group tab, but only when canOpenGroupTab is
        // true. Otherwise the code is cleared so a later resume does not switch tabs.
        resumeHandler.postDelayed({
            // The code must be non-null and non-empty, and a null LiveData value counts as not
            // true.
            if (YapsApplication.getInstance().deepLinkCode.isNullOrEmpty().not() && this@YapsMainActivity.canOpenGroupTab.value == true) {
                bottomNavigation!!.selectedItemId = R.id.nav_group
            } else {
                YapsApplication.getInstance().deepLinkCode = null
            }
        }, 1500)
        checkInternetConnection()
        // While versionChecked is false, each resume starts a single read of appVersion/aos, and
        // its result goes to VersionCheckCallback wrapping UpdateCheckCallback.
        if (!versionChecked) {
            // The shared repository is created on first use; the elvis fallback only matters if
            // the instance is null again by the next line.
            if (UserRepository.instance == null) {
                UserRepository.instance = UserRepository()
            }
            val userRepository = UserRepository.instance ?: UserRepository()
            val versionCheckCallback =
                VersionCheckCallback(UpdateCheckCallback(this))
            val reference =
                userRepository.database.getReference("appVersion").child("aos")
            reference.addListenerForSingleValueEvent(versionCheckCallback)
        }
    }

    override fun onDestroy() {
        // Drops the pending 1500 ms task so it cannot touch bottomNavigation after the activity is
        // gone.
        resumeHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (currentFocus != null) {
            // Every touch while a view holds focus hides the soft keyboard, and the event is still
            // dispatched normally afterwards.
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs setup again so the listeners and controller LiveData are rebuilt for the restored
        // fragments, reusing the same "bottomNavigation#index" tags.
        setupBottomNavigation()
    }

    fun resetToolbarActions() {
        hideLeftIcon()
        hideRightIcon()
    }

    fun refreshLayout() {
        findViewById<View>(R.id.nav_host_container)!!.requestLayout()
    }

    fun showNextButton() {
        findViewById<View>(R.id.right_top_icon_iv)!!.visibility = View.VISIBLE
    }

    /**
     * Both this and handleGroupError pass the listener unchanged to setCheckAction.
     */
    fun setNextClickListener(listener: View.OnClickListener) = setCheckAction(listener)

    fun handleGroupError(listener: View.OnClickListener) = setCheckAction(listener)

    companion object {
        @JvmStatic
        fun updateBadge(activity: YapsMainActivity, itemId: Int, hasBadge: Boolean) {
            when {
                hasBadge -> {
                    activity.bottomNavigation?.getOrCreateBadge(itemId)
                }
                else -> {
                    activity.bottomNavigation?.removeBadge(itemId)
                }
            }
        }
    }
}
