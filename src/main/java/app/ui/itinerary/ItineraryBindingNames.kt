package app.ui.itinerary

import android.view.View
import androidx.constraintlayout.widget.Group
import app.binding.CardBinding2
import app.binding.IconRowBinding2

/*
 * The row bindings under the view names the holders use; app.adapter.ComponentAdapter builds
 * each binding from the layout's views in this order (CardBinding2: bottomInfoGroup as badgeGroup,
 * topInfoGroup as secondGroup; IconRowBinding2: bottomLineGroup as group, clickView as divider,
 * topLineGroup as detailGroup).
 */

internal val CardBinding2.topInfoGroup: Group
    get() = secondGroup

internal val CardBinding2.bottomInfoGroup: Group
    get() = badgeGroup

internal val IconRowBinding2.topLineGroup: Group
    get() = detailGroup

internal val IconRowBinding2.bottomLineGroup: Group
    get() = group

internal val IconRowBinding2.clickView: View
    get() = divider
