package app.zenlerix

/** The route map screen's presenter contract (RouteMapPresenter implements it). */
typealias ZenleRixPresenter = TransportOptionsView
