package com.ixsatix.travel.mobileui.alert

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * What an [AlertDialogFragment] shows: a round icon in [iconColor] (a colour value), a title, a
 * message and an OK button. It travels in the dialog's arguments under "alert".
 */
sealed class AlertModel : Parcelable {
    abstract val iconRes: Int
    abstract val iconColor: Int

    /** Run once when the dialog goes away; not kept across process death. */
    abstract val onDismiss: (() -> Unit)?

    /** Alert with its own [title]. */
    @Parcelize
    @TypeParceler<(() -> Unit)?, DismissActionParceler>()
    data class Standard(
        override val iconRes: Int,
        override val iconColor: Int,
        val title: String,
        val message: String,
        override val onDismiss: (() -> Unit)? = null,
    ) : AlertModel()

    /** Alert whose title is picked at random from a few apologetic headings. */
    @Parcelize
    @TypeParceler<(() -> Unit)?, DismissActionParceler>()
    data class StandardWithRandomTitle(
        override val iconRes: Int,
        override val iconColor: Int,
        val message: String,
        override val onDismiss: (() -> Unit)? = null,
        val iconSizeDp: Int? = null,
    ) : AlertModel()

    /** Plain information, such as a confirmation. */
    @Parcelize
    @TypeParceler<(() -> Unit)?, DismissActionParceler>()
    data class Informative(
        override val iconRes: Int,
        override val iconColor: Int,
        val title: String,
        val message: String,
        override val onDismiss: (() -> Unit)? = null,
    ) : AlertModel()
}

/** The dismiss action is code, not data: it is dropped when the alert is written to a parcel. */
object DismissActionParceler : Parceler<(() -> Unit)?> {
    override fun create(parcel: Parcel): (() -> Unit)? = null

    override fun (() -> Unit)?.write(parcel: Parcel, flags: Int) {}
}
