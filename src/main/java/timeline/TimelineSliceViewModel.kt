package timeline

import app.ixrelix.IxreLixModel

/**
 * Slices are not full width unless the constructor says so; subclasses may override isFullWidth
 * instead.
 */
abstract class TimelineSliceViewModel(private val showBullet: Boolean = false) {

    abstract val uniqueId: String
    abstract val presentationId: String?
    abstract val type: TimelineSliceType
    open val isFullWidth: Boolean get() = showBullet

    /** Analytics of the slice; only the slices that report events carry one. */
    open val analyticsModel: IxreLixModel? get() = null
}
