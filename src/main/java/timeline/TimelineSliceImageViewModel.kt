/*
 * Describes an image-only timeline slice whose content is picked by an ImageType.
 */
package timeline

import app.ixrelix.IxreLixModel

data class TimelineSliceImageViewModel(
    override val presentationId: String?,
    override val analyticsModel: IxreLixModel,
    val imageType: ImageType
) : TimelineSliceViewModel(false) {
    /**
     * presentationId may be null; concatenation then gives "nullTimelineBranding".
     */
    override val uniqueId: String get() = presentationId + imageType
    override val type get() = TimelineSliceType.Image

    enum class ImageType {
        TimelineBranding
    }
}
