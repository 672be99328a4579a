package callbacks

import com.auth0.android.Auth0Exception

/**
 * T must be non-null; U is limited to Auth0Exception subtypes.
 */
interface ResultCallback<T : Any, U : Auth0Exception> {
  fun onError(u : U)
  fun onSuccess(t : T)
}
