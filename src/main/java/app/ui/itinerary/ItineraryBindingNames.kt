package app.ui.itinerary

import android.view.View
import androidx.constraintlayout.widget.Group
import app.binding.ComponentGroundTransportRouteBinding
import app.binding.IconRowBinding2

/*
 * The row bindings under the view names the holders use; app.adapter.ComponentAdapter builds
 * each binding from the layout's views in this order (ComponentGroundTransportRouteBinding: bottomInfoGroup as badgeGroup,
 * topInfoGroup as secondGroup; IconRowBinding2: bottomLineGroup as group, clickView as divider,
 * topLineGroup as detailGroup).
 */

internal val ComponentGroundTransportRouteBinding.topInfoGroup: Group
    get() = secondGroup

internal val ComponentGroundTransportRouteBinding.bottomInfoGroup: Group
    get() = badgeGroup

internal val IconRowBinding2.topLineGroup: Group
    get() = detailGroup

internal val IconRowBinding2.bottomLineGroup: Group
    get() = group

internal val IconRowBinding2.clickView: View
    get() = divider
