/*
 * Reports a verification result to context.b_4: success hands over the stored resultCallback, and
 * failure wraps the error in j.c with a fixed message.
 */
package idtoken

import idtoken.h_2

internal class IdTokenVerificationCallback(
    private val context: h_2,
    private val resultCallback: o.a_2
) : l.a_2<Void?, i.b> {

    override fun onSuccess(result: Void?) {
        context.b_4.onSuccess(resultCallback)
    }

    override fun a(error: i.b) {
        val exception = j.c("Could not verify the ID token", error)
        context.b_4.a(exception)
    }

}
