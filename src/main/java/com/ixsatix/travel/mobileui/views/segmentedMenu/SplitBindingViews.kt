package com.ixsatix.travel.mobileui.views.segmentedMenu

import android.view.View
import android.widget.LinearLayout
import app.binding.SplitBinding

// The segmented menu's views under their layout ids (SegmentedMenu builds the binding from
// leftButton, rightButton and selectedItemBackground).
internal val SplitBinding.leftButton: LinearLayout get() = leftPanel
internal val SplitBinding.rightButton: LinearLayout get() = rightPanel
internal val SplitBinding.selectedItemBackground: View get() = dividerView
