package com.ixsatix.travel.mobileui.details.trips.edit

import android.app.Activity
import app.fragment.injection.ErrorDialogHelper
import app.tripedit2.TripEditPresentationModel
import com.ixsatix.travel.mobileui.details.DetailTracker

/** The trip edit screen's analytics (the app's analytics listener). */
internal val TripEditActivity.tracker: DetailTracker get() = DetailTracker(analyticsRepo)

/** The typed trip name is kept in the edit model's tripName. */
internal var TripEditPresentationModel.name: String
    get() = tripName
    set(value) { tripName = value }

internal fun ErrorDialogHelper.showContentMissingDialog(activity: Activity, errorActionButton: () -> Unit) =
    ErrorDialogHelper.showContentMissingDialog(activity, errorActionButton)
