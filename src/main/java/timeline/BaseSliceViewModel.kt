/*
 * collapsible is always false, so isFullWidth stays false unless a subclass overrides it.
 */
package timeline

abstract class BaseSliceViewModel : TimelineSliceViewModel(false) {

    var expanded: Boolean = false
    val collapsible: Boolean = false

    override val isFullWidth: Boolean
        get() = collapsible
}
