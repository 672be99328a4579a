package com.ixsatix.travel.mobileui.syneTor

import app.analytics3.TripNavigationListener
import app.binding.DualRecyclerBinding
import app.loyalty.labels.LoyaltyCategoryLabeler
import app.timeline4.TimelineEvent
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramCategoryType

/* The loyalty screens' names for members of the shared classes they use. */

/** Sends one analytics event (the screens' name for TripNavigationListener.onResultReceived). */
fun TripNavigationListener.track(event: TimelineEvent) = onResultReceived(event)

/** The category's display label, as the membership sheet names it. */
fun LoyaltyCategoryLabeler.categoryText(category: LoyaltyProgramCategoryType): String = getCategoryLabel(category)

/** The add/edit form's two lists: the save button list on top, the form fields under it. */
val DualRecyclerBinding.buttonsRecyclerView get() = firstRecyclerView
val DualRecyclerBinding.componentsRecyclerView get() = secondRecyclerView

/** The form's names for the toolbar helpers of BaseBindingFragment. */
fun app.ui.base.BaseBindingFragment<*>.setupBackButton(navigationAction: () -> Unit) = setupBackButton(onBackPressed = navigationAction)

fun app.ui.base.BaseBindingFragment<*>.setupIconButton(drawableIcon: Int, contentDescription: Int, action: () -> Unit) =
    setupIconButton(iconId = drawableIcon, contentDescription = contentDescription, onClick = action)

/** FragmentAccessibilityHelper.updateAccessibility(fragment): hides the keyboard of the fragment's view. */
fun app.extensions.FragmentAccessibilityHelper.updateAccessibility(fragment: androidx.fragment.app.Fragment) =
    with(this) { fragment.updateAccessibility() }

/** Whether the form field reacts to taps (the fields' isClickable). */
var app.component.ComponentSearchFieldViewModel.clickable: Boolean
    get() = isClickable
    set(value) {
        isClickable = value
    }

var app.component.ComponentMutableSearchFieldViewModel.clickable: Boolean
    get() = isClickable
    set(value) {
        isClickable = value
    }
