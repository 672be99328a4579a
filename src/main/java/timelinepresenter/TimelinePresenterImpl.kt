package timelinepresenter

/** The timeline presenter; the screen injects app.timeline.TimelinePresenter, which is this class. */
typealias TimelinePresenterImpl = app.timeline.TimelinePresenter
