package app.multiselect

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * isSelected is the only mutable field, so selection can change in place.
 */
data class MultiSelectionToggleViewModel(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    var isSelected: Boolean,
    val index: Int,
    val totalButtons: Int
) {
    /** Position-first form, as the detail screens build their toggles: (icon, title, index, total, selected). */
    constructor(@DrawableRes icon: Int, @StringRes title: Int, index: Int, totalButtons: Int, isSelected: Boolean) :
        this(icon, title, isSelected, index, totalButtons)
}
