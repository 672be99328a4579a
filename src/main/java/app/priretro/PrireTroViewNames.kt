package app.priretro

import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

/** The route was added: the timeline opens (FragmentCompletableObserver's name for it). */
internal fun PrireTroFragment.showSuccess() = openTimelineDelayed()

/** The route could not be added: the alert is shown. */
internal fun PrireTroFragment.showFailure() = showUnableToAddAlert()
