package tripedit

/** The trip edit screen's view contract (app.tripedit.TripEditPresenter is the view side: show/hide loading, close). */
typealias TripEditView = app.tripedit.TripEditPresenter

/** The trip row's check mark (first image of the row binding, as TripItemAdapter builds it). */
internal val app.binding.ImageTextGridBinding.checkMarkImageView get() = firstImageView
