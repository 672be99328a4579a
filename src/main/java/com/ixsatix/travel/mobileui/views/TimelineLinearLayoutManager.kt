package com.ixsatix.travel.mobileui.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

// Disables predictive item animations in the RecyclerView
class TimelineLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    /**
     * Returning false makes RecyclerView run simple item animations, with no predictive layout
     * pass.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
