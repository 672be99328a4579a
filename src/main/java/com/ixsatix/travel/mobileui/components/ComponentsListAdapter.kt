package com.ixsatix.travel.mobileui.components

/** The component list adapter under the name the route planner uses. */
typealias ComponentsListAdapter = app.listing.ComponentListAdapter
