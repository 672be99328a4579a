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
    ) : AlertModel() {
        /** The names some screens use: tintColor / primaryColor for the icon colour, drawableId for the icon, buttonAction for onDismiss. */
        companion object {
            operator fun invoke(
                iconRes: Int? = null,
                tintColor: Int? = null,
                title: String? = null,
                message: String? = null,
                onDismiss: (() -> Unit)? = null,
                drawableId: Int? = null,
                primaryColor: Int? = null,
                buttonAction: (() -> Unit)? = null,
            ): Standard = Standard(
                iconRes ?: drawableId ?: 0,
                tintColor ?: primaryColor ?: 0,
                title.orEmpty(),
                message.orEmpty(),
                onDismiss ?: buttonAction
            )
        }
    }

    /** Alert whose title is picked at random from a few apologetic headings. */
    @Parcelize
    @TypeParceler<(() -> Unit)?, DismissActionParceler>()
    data class StandardWithRandomTitle(
        override val iconRes: Int,
        override val iconColor: Int,
        val message: String,
        override val onDismiss: (() -> Unit)? = null,
        val iconSizeDp: Int? = null,
    ) : AlertModel() {
        /** The names some screens use: tintColor / imageColor / titleColor for the icon colour, imageResource / imageResId for the icon, body for the message. */
        companion object {
            operator fun invoke(
                iconRes: Int? = null,
                tintColor: Int? = null,
                message: String? = null,
                onDismiss: (() -> Unit)? = null,
                iconSizeDp: Int? = null,
                imageResource: Int? = null,
                imageColor: Int? = null,
                imageResId: Int? = null,
                titleColor: Int? = null,
                body: String? = null,
            ): StandardWithRandomTitle = StandardWithRandomTitle(
                iconRes ?: imageResource ?: imageResId ?: 0,
                tintColor ?: imageColor ?: titleColor ?: 0,
                message ?: body.orEmpty(),
                onDismiss,
                iconSizeDp
            )
        }
    }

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
