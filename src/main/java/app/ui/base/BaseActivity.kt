package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.analytics3.TripNavigationListener
import app.binding.ButtonsBarBinding
import app.binding.MainScreenBinding
import app.icons.DrawableUtils
import app.navigation.setupBottomBar
import com.emburse.allianz.travel.R
import com.google.android.material.appbar.AppBarLayout
import com.ixsatix.travel.mobileui.bottomBar.BottomBar
import javax.inject.Inject
import navigation.NavigationItem

/**
 * Screen with the app's tool bar (left button, title, up to three right buttons), an optional bottom
 * bar, and the subclass's own content bound through [T].
 */
abstract class BaseActivity<T : ViewBinding> : ThemedActivity() {

    /** Screen views are reported here with [getScreenName] each time the screen starts. */
    @Inject
    lateinit var analyticsRepo: TripNavigationListener

    lateinit var baseBinding: MainScreenBinding

    /** The subclass's content, inflated by [inflateBinding] in onCreate. */
    lateinit var binding: T

    /** The screen's binding, as the merged click actions read it (activity.getBinding()). */
    @JvmName("bindingOfScreen")
    fun getBinding(): T = binding

    val viewBinding: T get() = binding

    /** The popup menu last opened from the tool bar, if any. */
    var popupMenu: PopupMenu? = null

    /*
     * The screens name their content binding and their analytics screen name under different
     * names (the names below). Each is a link of a chain, so a screen overrides whichever one it
     * uses and the others lead to it.
     */

    /** Inflates the screen's content; put below the tool bar, above the bottom bar. */
    open fun inflateBinding(inflater: LayoutInflater): T = createBinding(inflater)

    open fun createBinding(inflater: LayoutInflater): T = createViewBinding(inflater)

    open fun createViewBinding(inflater: LayoutInflater): T = inflateViewBinding(inflater)

    open fun inflateViewBinding(inflater: LayoutInflater): T =
        throw IllegalStateException("${javaClass.simpleName} has no content binding")

    /** Name of the screen for analytics, reported each time the screen starts. */
    open fun getScreenName(): String = screenName()

    open fun screenName(): String = getToolbarTitle()

    open fun getToolbarTitle(): String = getScreenTitle()

    open fun getScreenTitle(): String = ""

    /** Leaves the screen (back or close button). */
    open fun close() = finish()

    fun requireBinding(): T = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseBinding = bindBase(layoutInflater.inflate(R.layout.activity_base, null, false))
        binding = inflateBinding(layoutInflater)
        baseBinding.fragmentContainer.addView(
            binding.root,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        setContentView(baseBinding.root)
    }

    override fun onStart() {
        super.onStart()
        analyticsRepo.openUrl(this, getScreenName())
    }

    /** Makes the tool bar the action bar; its own title is hidden, the centred text view shows it. */
    fun setupToolbar() {
        setSupportActionBar(baseBinding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        baseBinding.toolbar.setContentInsetsAbsolute(0, 0)
    }

    fun initToolbar() = setupToolbar()

    fun setToolbarTitle(title: String) {
        baseBinding.contentLayout.textView.text = title
        baseBinding.contentLayout.textView.visibility = View.VISIBLE
    }

    /** Colours the tool bar and, a shade darker, the status bar. */
    fun setToolbarColor(@ColorRes color: Int) {
        applyToolbarColor(baseBinding.toolbar, color)
    }

    fun setToolbarVisible(visible: Boolean) {
        baseBinding.appBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showRightButton(show: Boolean) {
        baseBinding.contentLayout.rightButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Shows the first right button with a white icon; a later call replaces icon and action. */
    fun setActionButton(@DrawableRes icon: Int, @StringRes contentDescription: Int, onClick: () -> Unit) {
        baseBinding.contentLayout.rightButton.apply {
            setImageDrawable(DrawableUtils.getTintedDrawableByColorRes(context, icon, R.color.white))
            this.contentDescription = getString(contentDescription)
            setOnClickListener { onClick() }
            visibility = View.VISIBLE
        }
    }

    private fun bindBase(view: View): MainScreenBinding {
        var missingId = R.id.appBar
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, missingId)
        if (appBar != null) {
            missingId = R.id.bottomBar
            val bottomBar = ViewBindings.findChildViewById<BottomBar>(view, missingId)
            if (bottomBar != null) {
                missingId = R.id.scrim
                val scrim = ViewBindings.findChildViewById<View>(view, missingId)
                if (scrim != null) {
                    missingId = R.id.mainContainer
                    val mainContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
                    if (mainContainer != null) {
                        missingId = R.id.fragmentContainer
                        val fragmentContainer = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
                        if (fragmentContainer != null) {
                            missingId = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId)
                            if (toolbar != null) {
                                missingId = R.id.contentLayout
                                val contentLayout = ViewBindings.findChildViewById<View>(view, missingId)
                                if (contentLayout != null) {
                                    return MainScreenBinding(
                                        view as CoordinatorLayout, appBar, bottomBar, scrim, mainContainer,
                                        fragmentContainer, toolbar, ButtonsBarBinding.bind(contentLayout)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        /** Shows the bottom bar of [activity] with the tab of [item] selected. */
        fun setupNavigation(activity: BaseActivity<*>, item: NavigationItem) = activity.setupBottomBar(item.section)

        /** Puts an action with a white [icon] on the first right tool bar button of [activity]. */
        fun addToolbarAction(activity: BaseActivity<*>, @DrawableRes icon: Int, @StringRes contentDescription: Int, action: () -> Unit) =
            activity.setActionButton(icon, contentDescription, action)
    }

    /** One entry of a tool bar popup menu. */
    class MenuItemEntry(
        val title: String,
        val groupId: Int = 0,
        val itemId: Int = 0,
        val order: Int = 0,
    )
}
