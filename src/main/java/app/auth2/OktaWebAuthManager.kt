package app.auth2

import com.okta.oidc.clients.web.WebAuthClient
import javax.inject.Inject

/**
 * Wrapper for [WebAuthClient]
 */
class OktaWebAuthManager @Inject constructor(
    val webAuthClient: WebAuthClient
)
