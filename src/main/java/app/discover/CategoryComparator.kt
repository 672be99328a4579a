package app.discover

import place.ui.PlaceViewModel

/**
 * Orders places by their group's sortKey only, so places with equal keys compare as 0.
 */
class CategoryComparator : Comparator<PlaceViewModel> {
  override fun compare(a: PlaceViewModel, b: PlaceViewModel): Int {
    val groupA = a.group.sortKey
    val groupB = b.group.sortKey
    return compareValues(groupA, groupB)
  }
}

/** A category group's position in the bar (the group's sortOrder). */
internal val PlaceViewModel.Group.sortKey: Int get() = sortOrder
