package componentslist

/** The component list adapter under the name the route planner's fragment imports. */
typealias ComponentsListAdapter = app.listing.ComponentListAdapter
