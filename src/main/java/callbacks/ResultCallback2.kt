package callbacks

import errors.AppError

/**
 * T must be non-null; U is limited to AppError subtypes.
 */
interface ResultCallback2<T : Any, U : AppError> {
  fun onError(u : U)
  fun onSuccess(t : T)
}
