package timeline

/**
 * Slices are not full width unless the constructor says so; subclasses may override isFullWidth
 * instead.
 */
abstract class TimelineSliceViewModel(private val fullWidth: Boolean = false) {

    abstract fun getUniqueId(): String
    abstract fun getPresentationId(): String?
    abstract fun getType(): TimelineSliceType
    open fun isFullWidth() = fullWidth
}
