package app.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.analytics3.TripNavigationListener
import app.binding.AppBarScreenBinding
import app.binding.ButtonsBarBinding
import app.icons.DrawableUtils
import com.emburse.allianz.travel.R
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject

/**
 * Base fragment that hosts the fragment's own view binding inside a layout with an app bar and toolbar.
 *
 * Type parameter [T] is the specific view binding class for the fragment's layout.
 */
abstract class BaseBindingFragment<T : ViewBinding> : Fragment() {

    /**
     * Analytics repository used to track screen views
     */
    @Inject
    lateinit var analyticsRepo: TripNavigationListener

    /**
     * Set only in onCreateView, so the toolbar and status bar helpers below throw if they are
     * called before the view is created.
     */
    lateinit var baseBinding: AppBarScreenBinding

    /**
     * Set in onCreateView. Its root is added inside the content container and is never the
     * fragment's root view.
     */
    lateinit var binding: T

    /** The screen's binding, as the merged click actions read it (activity.getBinding()). */
    @JvmName("bindingOfScreen")
    fun getBinding(): T = binding

    /** The screen's analytics sink, as its actions call it (getEventTracker().track(event)). */
    @JvmName("screenEventTracker")
    fun getEventTracker(): ScreenEventTracker = ScreenEventTracker(analyticsRepo)

    /**
     * Inflate the fragment's view binding.
     * Implemented by subclasses to provide the specific binding.
     */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * This method is final so every subclass view ends up inside the app bar layout. Subclasses
     * supply only their content, through inflateBinding.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_base, container, false)
        // Bind the base layout's views, remembering which one is looked up so a missing one can be reported
        var missingId = R.id.appBar
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBar)
        if (appBar != null) {
            // The base layout's root must be a LinearLayout, or this cast throws
            // ClassCastException.
            val rootLayout = view as LinearLayout
            missingId = R.id.contentContainer
            val contentContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.contentContainer)
            if (contentContainer != null) {
                missingId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                if (toolbar != null) {
                    missingId = R.id.toolbarView
                    val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbarView)
                    if (toolbarView != null) {
                        baseBinding = AppBarScreenBinding(
                            rootLayout,
                            appBar,
                            rootLayout,
                            contentContainer,
                            toolbar,
                            ButtonsBarBinding.bind(toolbarView)
                        )
                        // The subclass layout is inflated only after every base view is found, so
                        // a missing base view fails before any subclass layout is created.
                        binding = inflateBinding(inflater, container)
                        baseBinding.contentContainer.addView(binding.root)
                        return baseBinding.root
                    }
                }
            }
        }
        // missingId holds the first lookup that returned null. For example, if appBar is found but
        // contentContainer is not, contentContainer's name is reported.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Runs on every view creation, so returning from the back stack reports the screen again.
     * Nothing is reported when the fragment has no activity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Track screen view via analytics
        activity?.let { analyticsRepo.openUrl(it, getScreenName()) }
    }

    /**
     * Shows the toolbar's back button.
     *
     * @param onBackPressed Callback to invoke when back button is pressed
     */
    fun setupBackButton(onBackPressed: () -> Unit) {
        baseBinding.toolbarView.leftButton.apply {
            setImageDrawable(
                DrawableUtils.getTintedDrawableByColorRes(
                    requireContext(),
                    R.drawable.ic_back,
                    R.color.white
                )
            )
            setOnClickListener { onBackPressed() }
            contentDescription = getString(R.string.Back)
            // Force visible
            visibility = View.VISIBLE
        }
    }

    /**
     * iconId is a drawable resource and contentDescription a string resource. Calling this again
     * replaces the icon and the listener.
     */
    fun setupIconButton(
        iconId: Int,
        contentDescription: Int,
        onClick: () -> Unit
    ) {
        baseBinding.toolbarView.rightButton.apply {
            setImageDrawable(
                DrawableUtils.getTintedDrawableByColorRes(
                    requireContext(),
                    iconId,
                    R.color.white
                )
            )
            setOnClickListener { onClick() }
            setContentDescription(getString(contentDescription))
            // Force visible
            visibility = View.VISIBLE
        }
    }

    /**
     * Set the toolbar color and the status bar color.
     *
     * @param color The color to set the toolbar to.
     */
    fun setStatusBarColor(@ColorInt color: Int) {
        // Set the toolbar color.
        baseBinding.toolbar.setBackgroundColor(color)
        // Set the status bar color to 80% the specified color.
        val statusBarColor = FloatArray(3)
        Color.colorToHSV(color, statusBarColor)
        // Scaling the HSV value by 0.8 darkens the color without changing its hue. White (value
        // 1.0) becomes 0.8, which is #CCCCCC.
        statusBarColor[2] *= 0.8f // value
        val newColor = Color.HSVToColor(statusBarColor)
        // Both flag changes are needed for statusBarColor to be drawn.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        requireActivity().window.statusBarColor = newColor
    }

    fun setStatusBarColorRes(@ColorRes color: Int) {
        // The color is resolved with a null theme.
        this.setStatusBarColor(this.resources.getColor(color, null))
    }

    fun showMessage(text: String) {
        // Nothing in this class hides the text view again.
        baseBinding.toolbarView.textView.visibility = View.VISIBLE
        baseBinding.toolbarView.textView.text = text
    }

    /**
     * Show or hide the app bar.
     */
    fun setAppBarVisible(visible: Boolean) {
        // GONE removes the app bar from the layout, so the content container can take its space.
        baseBinding.appBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sent to analytics each time the view is created.
     */
    abstract fun getScreenName(): String

}
