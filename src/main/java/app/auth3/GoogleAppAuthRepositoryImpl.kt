package app.auth3

import androidx.fragment.app.g_2
import com.ixsatix.travel.enterprise.repository.authentication.external.AuthorizationResult
import com.ixsatix.travel.enterprise.repository.authentication.external.appAuth.GoogleAppAuthRepository
import javax.inject.Inject
import launcher.ExternalResultLauncher
import ws.y_2

class GoogleAppAuthRepositoryImpl @Inject constructor(
    val googleAppAuth: ExternalResultLauncher
) : GoogleAppAuthRepository {

    /**
     * Generate Request for refreshing token using AppAuth
     */
    override fun performRefreshToken(email: String): y_2<AuthorizationResult> =
        lt.a_2(g_2(this, email))

    /**
     * Revoking only runs resolveUrl for the email inside RevokeTokenAction.c. A failure there is
     * emitted as the completable's error.
     */
    override fun revokeToken(email: String): ws.b = ft.b(RevokeTokenAction(this, email))

}
