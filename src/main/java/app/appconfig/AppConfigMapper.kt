/*
 * Converts a remote app config response into the enterprise app config model, field by field. The
 * single map method reads each feature block of the response and wraps its value in the matching
 * feature type. The class holds no state, so one instance can serve any number of calls.
 */
package app.appconfig

import com.ixsatix.travel.enterprise.model.AppConfigEnterpriseModel
import app.config2.AppConfigV1Response
import mapping2.Mapper
import javax.inject.Inject

class AppConfigMapper @Inject constructor() :
    Mapper<AppConfigV1Response, AppConfigEnterpriseModel> {

    /**
     * The version is always V2, whatever the response. Null discover and calendar provider lists
     * become empty lists. CarbonEmission takes its type rather than enabled. Every other feature
     * copies only its enabled flag.
     */
    override fun map(remoteModel: AppConfigV1Response): AppConfigEnterpriseModel {
        with(remoteModel) {
            // The eight feature values are passed to Features by position, so their order here
            // must match the order of its constructor parameters. Moving one line would give a
            // value to the wrong feature, or fail to compile if the types differ.
            return AppConfigEnterpriseModel(
                AppConfigEnterpriseModel.Version.V2,
                AppConfigEnterpriseModel.Features(
                    AppConfigEnterpriseModel.Features.Feature.TopDestinations(
                        features.topDestinations.enabled
                    ),
                    AppConfigEnterpriseModel.Features.Feature.Contacts(
                        features.contacts.enabled
                    ),
                    AppConfigEnterpriseModel.Features.Feature.RiskAndSafety(
                        features.riskAndSafety.enabled
                    ),
                    AppConfigEnterpriseModel.Features.Feature.Discover(
                        features.discover.enabled,
                        features.discover.contentProviders ?: emptyList()
                    ),
                    AppConfigEnterpriseModel.Features.Feature.CarbonEmission(
                        features.carbonEmission.type
                    ),
                    AppConfigEnterpriseModel.Features.Feature.SyneTor(
                        features.syneTor.enabled
                    ),
                    AppConfigEnterpriseModel.Features.Feature.FAQ(
                        features.faq.enabled
                    ),
                    AppConfigEnterpriseModel.Features.Feature.BusinessCalendars(
                        features.businessCalendars.contentProviders ?: emptyList()
                    )
                )
            )
        }
    }
}
