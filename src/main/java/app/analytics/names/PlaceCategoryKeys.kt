package app.analytics.names

import com.ixsatix.travel.mobileui.model.PlaceViewCategory

/** The analytics key of a place category is its label. */
internal val PlaceViewCategory.key: String get() = label
