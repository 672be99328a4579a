/*
 * Pulls the token string out of an authentication model, for use as a map step in Rx chains.
 */
package app.login.external

import com.ixsatix.travel.enterprise.model.authentication.AuthenticationEnterpriseModel

object AuthenticationTokenMapper : (AuthenticationEnterpriseModel) -> String {
    override fun invoke(authentication: AuthenticationEnterpriseModel): String = authentication.token
}
