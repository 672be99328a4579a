package app.login.external

import com.ixsatix.travel.enterprise.model.authentication.AuthenticationEnterpriseModel

/**
 * This is the final step of SendExternalAuthenticationUseCase, so its Single emits just the
 * token.
 */
internal object TokenSelector : (AuthenticationEnterpriseModel) -> String {

    /**
     * Extract the raw access token out of authentication enterprise model
     */
    override operator fun invoke(model: AuthenticationEnterpriseModel): String {
        return model.token
    }
}
