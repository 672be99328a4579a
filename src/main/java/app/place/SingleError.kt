package app.place

import io.reactivex.Single

/** A use case's failed result for missing params (PlaceImageUrlsUseCase). */
internal fun <T : Any> singleError(message: String): Single<T> = Single.error(IllegalArgumentException(message))
