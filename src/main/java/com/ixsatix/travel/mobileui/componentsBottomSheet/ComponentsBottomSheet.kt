/*
 * Shows a bottom sheet whose content, look and callbacks all come from configurationModel, which
 * must be set before the view is created. onViewCreated sends background taps and system back to
 * closeSheet. It applies the background, handle and app-bar options, then either hands the items
 * to the adapter or, with no items, runs the entry action. closeSheet fires onDismissed first,
 * then runAfterAnimation pops the activity's back stack, either at once or after
 * ENTRY_ANIMATION_TIME when the config is collapsible. Focus moves to the configured item 100 ms
 * after creation.
 */
package com.ixsatix.travel.mobileui.componentsBottomSheet

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.emburse.allianz.travel.R
import app.binding.ComponentsBottomSheetBinding
import app.extensions.FragmentAccessibilityHelper
import app.extensions.updateAccessibility
import navigation.setupBackButton
import app.ui.sheet.BottomSheetConfig
import app.ui.sheet.HiltBottomSheetFragment
import app.ui.sheet.SheetHideAction
import app.ui.sheet.SheetShowAction

class ComponentsBottomSheet :
    HiltBottomSheetFragment<ComponentsBottomSheetBinding>() {

    override fun getScreenName(): String {
        // A null title gives an empty screen name.
        return configurationModel.title.orEmpty()
    }

    /**
     * Must be assigned before getScreenName or onViewCreated runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var configurationModel: BottomSheetConfig

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ComponentsBottomSheetBinding {
        return ComponentsBottomSheetBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override val recyclerView: RecyclerView get() {
        return binding.componentsRecyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateAccessibility()
        binding.bottomSheetBackground.setOnClickListener { closeSheet() }
        // The callback is bound to viewLifecycleOwner, so it is removed with the view, and while
        // active, back closes the sheet instead of the default back handling.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                closeSheet()
            }
        if (configurationModel.isCancelable) {
            binding.bottomSheetLayout.background =
                requireContext().getDrawable(R.drawable.persistent_bottom_sheet_background)
        }
        binding.handGrip.isVisible = configurationModel.showHandle
        // Only a dismissed config gets the status bar style, the back button wired to
        // SheetShowAction, the title message and a visible app bar.
        if (configurationModel.isDismissed) {
            setStatusBarColor(configurationModel.style)
            setupBackButton(SheetShowAction(this))
            showMessage(configurationModel.title.orEmpty())
            setAppBarVisible(true)
        }
        // A null list compares as not true, so both null and empty lists take the entry-animation
        // branch.
        if (configurationModel.items?.isNotEmpty() == true) {
            adapter?.submitList(configurationModel.items)
        } else {
            startEntryAnimation()
        }

        // The delay gives the list a chance to lay out first; without a bound view holder,
        // requestFocus finds nothing and does nothing.
        Handler(Looper.getMainLooper()).postDelayed({
                                                        requestFocus(configurationModel.focusOn)
                                                    }, 100L)

        // Fires on every view creation, so recreating the view logs the view event again.
        configurationModel.analyticViewEvent.invoke()
    }

    fun dismiss() {
        // Pops whatever entry is on top of the activity's back stack rather than removing this
        // fragment by reference.
        requireActivity().supportFragmentManager.popBackStack()
    }

    fun closeSheet() {
        // The dismiss callback runs right away, before any delay, so it fires even though the pop
        // comes later.
        configurationModel.onDismissed.invoke()
        runAfterAnimation {
            dismiss()
        }
    }

    fun startEntryAnimation() {
        runAfterAnimation(SheetHideAction(this))
    }

    fun runAfterAnimation(onAnimationEndFunction: () -> Unit) {
        // Collapsible sheets wait ENTRY_ANIMATION_TIME on the main looper; otherwise the action
        // runs synchronously on the calling thread.
        if (configurationModel.isCollapsible) {
            Handler(Looper.getMainLooper())
                .postDelayed( { onAnimationEndFunction.invoke() }, ENTRY_ANIMATION_TIME )
        } else {
            onAnimationEndFunction.invoke()
        }
    }

    /**
     * Moves accessibility focus to the list item at [position]; null (the default) leaves the
     * focus where it is.
     */
    private fun requestFocus(position: Int?) {
        // The view check matters because this runs from a delayed post, after which the view may
        // already be destroyed.
        if (position == null || view == null) return
        // Yields null for a position out of range or not yet laid out, in which case nothing is
        // focused.
        recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.run {
            requestFocus()
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /** Hides the sheet itself (nothing to show); the dimmed background stays until closed. */
    fun hideSheet() {
        binding.bottomSheetLayout.visibility = View.GONE
    }

    /** Runs when the sheet's enter or exit animation has ended. */
    interface AnimationEndCallback : () -> Unit

    companion object {
        /**
         * In milliseconds, as passed to postDelayed.
         */
        private const val ENTRY_ANIMATION_TIME = 20L

        /** The sheet's entry animation, as the opening actions call it. */
        fun startEntryAnimation(sheet: ComponentsBottomSheet) = sheet.startEntryAnimation()
    }

}
