package app.placedetails.presentation

import app.usecase.base.SingleUseCase
import io.reactivex.observers.DisposableSingleObserver

// The names the place details presenter calls its use cases and models by.

/** SingleUseCase.execute with the presenter's argument names. */
internal fun <T, P> SingleUseCase<T, P>.execute(observer: DisposableSingleObserver<T>, params: P?) =
    execute(singleObserver = observer, params = params)

internal val app.flight.model.AddressPresentationModel.street get() = addressLine1
