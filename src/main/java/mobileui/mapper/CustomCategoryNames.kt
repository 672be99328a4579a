/*
 * Expose a custom place category's id and name as categoryId and displayName.
 */
package mobileui.mapper

import com.ixsatix.travel.mobileui.model.PlaceViewCategory

internal val PlaceViewCategory.CustomCategory.categoryId: String
    get() = id

internal val PlaceViewCategory.CustomCategory.displayName: String
    get() = name
