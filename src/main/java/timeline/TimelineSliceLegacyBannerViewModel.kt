/*
 * Carries the content of a banner slice: an image, texts, an optional data point and an optional
 * ContentLink action. As a plain class, it defines equals, hashCode and toString itself, covering
 * every constructor property plus iconResource. uniqueId comes only from presentationId and the
 * slice type, so two banners with the same presentationId share it even when their contents
 * differ.
 */
package timeline

import androidx.annotation.DrawableRes
import app.ixrelix.IxreLixModel
import com.emburse.allianz.travel.R

class TimelineSliceLegacyBannerViewModel(
    override val presentationId: String,
    override val analyticsModel: IxreLixModel,
    @DrawableRes val imageResource: Int,
    val name: String,
    val title: String,
    val description: String,
    val datapoint: String?,
    val bannerId: String,
    val action: ContentLink?
) : TimelineSliceViewModel(false) {
    /**
     * The same drawable for every instance; it is not a constructor parameter but still takes part
     * in equality and hashing.
     */
    @DrawableRes
    val iconResource: Int = R.drawable.fields_ib_ic_link_outbound_24

    override val uniqueId: String get() = presentationId + type
    override val type get() = TimelineSliceType.LegacyBanner

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineSliceLegacyBannerViewModel) return false

        return presentationId == other.presentationId &&
                analyticsModel == other.analyticsModel &&
                imageResource == other.imageResource &&
                iconResource == other.iconResource &&
                name == other.name &&
                title == other.title &&
                description == other.description &&
                datapoint == other.datapoint &&
                bannerId == other.bannerId &&
                action == other.action
    }

    /**
     * Hashes the same fields as equals, in the same order; datapoint and action add 0 when null,
     * in line with equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = presentationId.hashCode()
        result = 31 * result + analyticsModel.hashCode()
        result = 31 * result + imageResource
        result = 31 * result + iconResource
        result = 31 * result + name.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (datapoint?.hashCode() ?: 0)
        result = 31 * result + bannerId.hashCode()
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TimelineSliceLegacyBannerViewModel(presentationId=$presentationId, analyticsModel=$analyticsModel, imageResource=$imageResource, iconResource=$iconResource, name=$name, title=$title, description=$description, datapoint=$datapoint, bannerId=$bannerId, action=$action)"
    }
}
