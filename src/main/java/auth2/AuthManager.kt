/*
 * Holds the MSAL single-account application and the signed-in account, and starts interactive
 * sign-in. The app must be assigned before signIn is called, because while it is null signIn does
 * nothing and the callback never runs.
 */
package auth2

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.SignInParameters
import javax.inject.Inject

class AuthManager @Inject constructor(
    val context: Context,
) {
    var app: ISingleAccountPublicClientApplication? = null
    var account: IAccount? = null

    fun signIn(
        activity: AppCompatActivity,
        callback: (AuthResult) -> Unit
    ) {
        // Each call builds a new AuthCallback, which writes the resulting account back into this
        // manager.
        app?.signIn(
            SignInParameters.builder()
                .withActivity(activity)
                .withScope("https://graph.windows.net/.default")
                .withCallback(AuthCallback(this, callback))
                .build()
        )
    }
}
