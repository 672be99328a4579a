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

    companion object {
        /** The group of a category bar entry (PlaceViewMapper's name for [Group]). */
        fun Group2(sortOrder: Int, name: String) = Group(sortOrder, name)

        /** [model] with its selected flag set (the overflow screen's static form of withSelected). */
        fun withSelected(model: PlaceViewModel, selected: Boolean) = model.withSelected(selected)
    }
}
