package com.ixsatix.travel.mobileui.prireTro

import android.view.View
import app.binding.MapOverlayBinding
import androidx.constraintlayout.widget.ConstraintLayout

// The ground-transport screen's names for the views of the persistent bottom sheet's binding.

/** The sheet itself: the inflated root, the CoordinatorLayout child the BottomSheetBehavior drives. */
internal val MapOverlayBinding.bottomSheet: ConstraintLayout
    get() = rootView

/** The sheet's header (the hand grip). */
internal val MapOverlayBinding.sheetHeader: View
    get() = headerView

/** The sheet's content layout. */
val MapOverlayBinding.sheetContent: ConstraintLayout
    get() = contentLayout

/** The base layout's root (holds the app bar and the content container the transitions target). */
internal val app.binding.AppBarScreenBinding.container: android.view.ViewGroup
    get() = rootView

/**
 * The unable-to-add alert under the screen's argument list: the alert model has one callback, run
 * when the alert is dismissed, which gets the first of the screen's three; the other two have no
 * slot in the model and are not run.
 */
internal operator fun com.ixsatix.travel.mobileui.alert.AlertModel.StandardWithRandomTitle.Companion.invoke(
    iconRes: Int,
    iconColor: Int,
    message: String,
    onDismiss: () -> Unit,
    @Suppress("UNUSED_PARAMETER") second: () -> Unit,
    @Suppress("UNUSED_PARAMETER") third: () -> Unit
) = com.ixsatix.travel.mobileui.alert.AlertModel.StandardWithRandomTitle(iconRes, iconColor, message, onDismiss)
