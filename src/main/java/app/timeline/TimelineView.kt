package app.timeline

import host.BasePresenter

/**
 * Declares no members of its own, only the BasePresenter contract.
 */
interface TimelineView : BasePresenter {
    /** Name of the screen for analytics; the timeline screen names itself. */
    val screenName: String get() = "Timeline"
}
