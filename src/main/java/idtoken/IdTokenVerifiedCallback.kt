/*
 * On success, builds verification options from state, its c_3 request parameters and the result,
 * then runs g_2.a on the ID token request and reports to callback. An IdTokenDecodeException
 * raised by that check goes to callback's error path, and so do errors arriving through a.
 */
package idtoken

import android.text.TextUtils
import com.auth0.android.request.internal.i_2
import java.util.Date
import idtoken.f
import idtoken.g_2
import idtoken.h_2
import idtoken.n_2

internal class IdTokenVerifiedCallback(
    private val callback: l.a_2<Void?, i.b>,
    private val state: h_2,
    private val idTokenRequest: i_2
) : l.a_2<n_2, i.b> {

    override fun onSuccess(result: n_2) {
        val options = f(state.i!!, state.f.a.a, result)
        val parameters = state.c_3
        val maxAge = parameters["max_age"]
        // When max_age is absent or empty, options.f keeps whatever value f set.
        if (!TextUtils.isEmpty(maxAge))
            options.f = maxAge!!.toInt()
        options.g = state.h
        options.e = parameters["nonce"]
        options.h = Date(System.currentTimeMillis())
        options.d = parameters.get("organization")

        try {
            g_2.a(idTokenRequest, options)
            callback.onSuccess(null)
        } catch (e: IdTokenDecodeException) {
            callback.a(e)
        }
    }

    override fun a(error: i.b) {
        val idTokenException = error as IdTokenDecodeException
        callback.a(idTokenException)
    }

}
