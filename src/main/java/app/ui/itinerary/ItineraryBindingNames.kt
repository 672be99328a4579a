package app.ui.itinerary

import android.view.View
import androidx.constraintlayout.widget.Group
import app.binding.ComponentGroundTransportRouteBinding
import app.binding.ComponentGroundTransportSegmentBinding

/*
 * The row bindings under the view names the holders use; app.adapter.ComponentAdapter builds
 * each binding from the layout's views in this order (ComponentGroundTransportRouteBinding: bottomInfoGroup as badgeGroup,
 * topInfoGroup as secondGroup; ComponentGroundTransportSegmentBinding: bottomLineGroup as group, clickView as divider,
 * topLineGroup as detailGroup).
 */

internal val ComponentGroundTransportRouteBinding.topInfoGroup: Group
    get() = secondGroup

internal val ComponentGroundTransportRouteBinding.bottomInfoGroup: Group
    get() = badgeGroup

internal val ComponentGroundTransportSegmentBinding.topLineGroup: Group
    get() = detailGroup

internal val ComponentGroundTransportSegmentBinding.bottomLineGroup: Group
    get() = group

internal val ComponentGroundTransportSegmentBinding.clickView: View
    get() = divider
