package place.ui

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.ixsatix.travel.mobileui.model.PlaceViewCategory

data class PlaceViewModel(
        val category: PlaceViewCategory?,
        val group: Group,
        @DrawableRes val icon: Int?,
        val iconUrl: String?,
        val text: String,
        @ColorInt val color: Int,
        val selected: Boolean
) {

    /**
     * Returns a new instance differing only in selected, the same as copy(selected = selected);
     * the receiver is unchanged.
     */
    fun withSelected(selected: Boolean): PlaceViewModel =
            PlaceViewModel(
                    category = category,
                    group = group,
                    icon = icon,
                    iconUrl = iconUrl,
                    text = text,
                    color = color,
                    selected = selected
            )

    /**
     * Equality compares both sortOrder and name.
     */
    data class Group(val sortOrder: Int, val name: String)
}
