package app.priretro.nav

import app.transport.PublicTransportApplicationModel as PublicTransportModel

/** A segment row's tap: hands the segment to the screen's segment click handler. */
class SegmentClickAction(
    private val onSegmentClick: (PublicTransportModel.Segment) -> Unit,
    private val segment: PublicTransportModel.Segment,
) : () -> Unit {
    override fun invoke() = onSegmentClick(segment)
}
