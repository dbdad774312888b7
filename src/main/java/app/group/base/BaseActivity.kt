/*
 * Base activity that gives screens a shared lifecycle and shared toolbar helpers. onCreate
 * inflates the subclass layout and starts a public IP fetch. It then calls initViews, and calls
 * initData only when there is no saved state. The isPaused flag is true before onCreate finishes
 * and after onPause, and it blocks showProgressDialog; onPause also dismisses the dialog. The
 * toolbar helpers look up fixed view ids, so every subclass layout must contain title_tv and both
 * top icons.
 */
package app.group.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import app.camera.video.UserPrefs
import app.network2.NetworkTimeSync
import app.network2.PublicIpFetcher
import app.network2.StreamUtils
import app.dialogs.ShimmerDialog
import com.drabetec.tiktak.activities.NoInternetConnectionActivity
import com.yapsapp.aos.R

abstract class BaseActivity : AppCompatActivity() {

    companion object {
        val DEFAULT_VALUE = 0
    }

    /**
     * Created on first use and then reused for the life of the activity.
     */
    var progressDialog: ShimmerDialog? = null


    var navControllerLiveData: LiveData<NavController>? = null

    /**
     * Starts true and is cleared only after initViews, so a progress dialog requested in initViews
     * is not shown, but one requested in initData is.
     */
    var isPaused = true

    /**
     * Lazy, so it is read once per activity instance and later changes in UserPrefs are not seen.
     */
    private val currentUserId by lazy {
        UserPrefs.instance = UserPrefs.instance ?: UserPrefs()
        (UserPrefs.instance ?: UserPrefs()).userId
    }

    private val userType by lazy {
        UserPrefs.instance = UserPrefs.instance ?: UserPrefs()
        (UserPrefs.instance ?: UserPrefs()).userRole
    }

    /**
     * Exact, case-sensitive match; a null role makes isStudent false and isNotStudent true.
     */
    private val isStudent: Boolean by lazy {

        userType == "Ogrenci"
    }

    private val isNotStudent: Boolean by lazy {
        userType != "Ogrenci"
    }

    fun checkInternetConnection() {
        NetworkTimeSync.instance = NetworkTimeSync.instance ?: NetworkTimeSync()
        (NetworkTimeSync.instance ?: NetworkTimeSync()).syncTime { _, connectionLost ->
            if (connectionLost) {
                // Opens the no-connection screen on top of this one without finishing this
                // activity.
                startActivity(Intent(this, NoInternetConnectionActivity::class.java))
            }
        }
    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun initViews()

    protected abstract fun initData()

    protected abstract fun shouldHideKeyboard(): Boolean

    protected abstract fun shouldCheckConnection(): Boolean

    /**
     * Typed non-null for Kotlin callers, as the platform type was; the cast is unchecked, so a
     * missing id still returns null and Java callers see no change.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View?> findViewById(id: Int): T = super.findViewById<T>(id) as T

    /**
     * Calling with no argument uses the literal default; passing null falls back to the app_name
     * resource.
     */
    @JvmOverloads
    fun setTitle(title: String? = "YapsApp") {
        // Throws when the layout lacks title_tv.
        val titleTv = findViewById<TextView>(R.id.title_tv)

        titleTv.text = title ?: getString(R.string.app_name)
    }

    fun showProgressDialog(dismissOnTouchOutside: Boolean) {
        progressDialog = progressDialog ?: ShimmerDialog(this)

        progressDialog?.let {
            // Applied on every call, even when the dialog is already showing.
            it.setCancelable(dismissOnTouchOutside)
            // Not shown while paused or finishing, because a dialog shown then can fail to attach
            // to the window.
            if (!it.isShowing && !isPaused && !isFinishing)
                it.show()
        }
    }

    fun dismissProgress() {
        if (progressDialog?.isShowing == true)
            progressDialog!!.dismiss()
    }

    /**
     * Runs on every touch when the subclass opts in, including touches on the focused field
     * itself.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (shouldHideKeyboard()) {
            val v = currentFocus
            if (v != null) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, DEFAULT_VALUE)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())

        StreamUtils.instance = StreamUtils.instance ?: StreamUtils()


        // A new fetcher is started on every onCreate, including recreation after a configuration
        // change.
        PublicIpFetcher(
           StreamUtils.instance  ?: StreamUtils()
        ).start()


        initViews();


        isPaused = false;

        // On recreation initData is skipped, so subclasses must restore their data from saved
        // state.
        if (savedInstanceState == null)
            initData()


    }

    fun hideRightIcon() {
        val rightTopIcon = findViewById<ImageView>(R.id.right_top_icon_iv)

        rightTopIcon.visibility = View.INVISIBLE
    }

    fun hideLeftIcon() {
        val leftTopIcon = findViewById<ImageView>(R.id.left_top_icon_iv)
        leftTopIcon.visibility = View.INVISIBLE
    }

    fun isNotStudentValue() = this.isNotStudent

    fun isStudentValue() = this.isStudent

    fun setToolbarTitle(title: String?) = setTitle(title)

    /** The save action on the right of the toolbar. */
    fun setRightText(actionClick: View.OnClickListener) = setCheckAction(actionClick)

    fun setJoinGroupAction(actionClick: View.OnClickListener) {
        setRightIcon(R.drawable.ic_nav_join_group, actionClick)
    }

    fun setCheckAction(actionClick: View.OnClickListener) {
        setRightIcon(R.drawable.ic_nav_check, actionClick)
    }

    @JvmOverloads
    fun setBackAction(listener: View.OnClickListener? = null) {
        val leftTopIcon = findViewById<ImageView>(R.id.left_top_icon_iv)
        leftTopIcon.visibility = View.VISIBLE

        // With no listener, a click pops the navigation back stack, but only if
        // navControllerLiveData is set and holds a value; otherwise the click does nothing.
        leftTopIcon.setOnClickListener(
            listener ?: View.OnClickListener {
                this.navControllerLiveData?.let {
                    it.value?.popBackStack()
                }
            } as? View.OnClickListener?
        )
    }

    fun setRightIcon(
        drawable: Int,
        listener: View.OnClickListener?
    ) {

        val rightTopIcon = findViewById<ImageView>(R.id.right_top_icon_iv)
        rightTopIcon.setImageResource(drawable)
        rightTopIcon.visibility = View.VISIBLE

        // A null listener removes any earlier click handler while the icon stays visible.
        rightTopIcon.setOnClickListener(listener)
    }

    override fun onPause() {
        isPaused = true
        dismissProgress()

        super.onPause()
    }

    override fun onResume() {
        isPaused = false
        super.onResume()

        // Checked on every resume, so returning from the no-connection screen runs the check
        // again.
        if (shouldCheckConnection())
            checkInternetConnection()
    }

}
