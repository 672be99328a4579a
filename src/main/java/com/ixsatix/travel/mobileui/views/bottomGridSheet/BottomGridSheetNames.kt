package com.ixsatix.travel.mobileui.views.bottomGridSheet

import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TravelListBinding

/** Run once the sheet has been laid out (AddManualDialog passes its showSheet). */
typealias SheetLayoutCallback = () -> Unit

/** Run after the forwarding e-mail address was copied. */
typealias EmailCopiedCallback = () -> Unit

/** The sheet's content layout (the view_bottom_grid_sheet root, the binding's second slot). */
internal val TravelListBinding.bottomSheet: ConstraintLayout
    get() = contentLayout
