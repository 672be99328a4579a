package app.auth3

import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.l_2
import java.net.HttpURLConnection

/**
 * Serves two different calls with the same two fields. In c they are the repository and an email;
 * in d they are a Context and an Intent. A mismatched pairing fails with ClassCastException.
 */
class RevokeTokenAction(
    val owner: Any,
    val argument: Any,
) : ws.e, ym.a_2 {

    override fun c(emitter: ft.b.a_2) {
        val receiver = owner as GoogleAppAuthRepositoryImpl
        val param = argument as String
        val failure = receiver.googleAppAuth.resolveUrl(param).exceptionOrNull()
        if (failure == null) {
            if (!emitter.a()) {
                emitter.b()
            }
            return
        }
        if (!emitter.a()) {
            emitter.c(failure)
        }
    }

    override fun d(response: ym.i_2): Any? {
        val context = owner as Context
        val intent = argument as Intent
        // Only a 402 status triggers the l_2 call; every other response is returned unchanged.
        return if ((response.i() as Int) == HttpURLConnection.HTTP_PAYMENT_REQUIRED) {
            l_2.a(context, intent).e(androidx.profileinstaller.e(1), androidx.compose.runtime.a_2())
        } else {
            response
        }
    }
}
