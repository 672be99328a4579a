/*
 * Builds the login accepted-domains model from the app settings response, using its email template
 * list as the domains.
 */
package authentication.mapper

import api.model.AppSettingsResponse
import com.ixsatix.travel.enterprise.model.authentication.LoginAcceptedDomainsModel
import javax.inject.Inject
import mapping2.Mapper

class LoginAcceptedDomainsMapper @Inject constructor() :
    Mapper<AppSettingsResponse?, LoginAcceptedDomainsModel> {

    override fun map(remoteModel: AppSettingsResponse?): LoginAcceptedDomainsModel {
        // A null response or a missing list yields an empty domain list.
        val domains = remoteModel?.emailTemplates ?: emptyList()
        return LoginAcceptedDomainsModel(domains)
    }
}
