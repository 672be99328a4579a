package app.mapper4

import com.ixsatix.travel.mobileui.model.PlaceViewCategory

/** ButtonActionMapper reports a place category by name; PlaceViewCategory keeps it as its label. */
internal val PlaceViewCategory.name: String get() = label
