package app.train.addmanual

import app.gardemex.TrainBookingException
import app.ui.base.AnimationStateHolder

// Names the add-train presenter and its observers use.

/** Makes a `when` used as a statement exhaustive. */
val <T> T.exhaustive: T get() = this

/** The form (outbound or return) the failed check belongs to. */
val TrainBookingException.formState: TrainFormState get() = state

fun AnimationStateHolder.markFailed() = markFail()
