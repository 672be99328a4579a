/*
 * Describes a transfer row between segments: a text, an open or closed dot, and the styles of the
 * lines above and below it. Equality and hashing are hand-written over all five fields.
 */
package priretro

import app.component.ComponentType
import app.component.ComponentViewModel

class PrireTroSegmentTransferViewModel(
    override val id: String,
    val text: String,
    val dotType: DotType,
    val topLine: LineStyle,
    val bottomLine: LineStyle
) : ComponentViewModel {

    override val type: ComponentType
        get() = ComponentType.PrireTroSegmentTransfer

    enum class DotType {
        Closed, Open
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrireTroSegmentTransferViewModel) return false

        if (id != other.id) return false
        if (text != other.text) return false
        if (dotType != other.dotType) return false
        if (topLine != other.topLine) return false
        if (bottomLine != other.bottomLine) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + dotType.hashCode()
        result = 31 * result + topLine.hashCode()
        result = 31 * result + bottomLine.hashCode()
        return result
    }

    override fun toString(): String {
        return "ComponentPrireTroSegmentTransferViewModel(id=$id, text=$text, dotType=$dotType, topLine=$topLine, bottomLine=$bottomLine)"
    }


    /** The dot variants under the ground-transport screen's name for them. */
    object DotStyle {
        /**
         * These are the DotType constants themselves, so DotStyle.Closed == DotType.Closed holds
         * and either name can be passed as dotType.
         */
        val Closed = DotType.Closed
        val Open = DotType.Open
    }
}
