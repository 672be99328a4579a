package com.ixsatix.travel.mobileui.discover.talraZo

import com.ixsatix.travel.mobileui.discover.model.TalraZoViewModel

/** Receives the filters the user applied on the restaurant filters screen. */
interface FilterResultListener {
    fun onFiltersApplied(filters: TalraZoViewModel)
}
