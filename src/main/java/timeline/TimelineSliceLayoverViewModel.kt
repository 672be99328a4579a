package timeline

import app.ixrelix.IxreLixModel

data class TimelineSliceLayoverViewModel(
    override val presentationId: String,
    override val analyticsModel: IxreLixModel,
    val text: CharSequence,
    val accessibleContentDescription: String
) : TimelineSliceViewModel(false) {
    /**
     * The type suffix separates this id from other slice kinds sharing the presentation id.
     */
    override val uniqueId: String get() = presentationId + type
    override val type get() = TimelineSliceType.Layover

    /** The layover text ("2h 10m layover in Frankfurt"); the holder shows it as the row's name. */
    val name: CharSequence get() = text
}
