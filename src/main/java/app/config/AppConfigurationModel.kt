/*
 * Immutable model of the app's feature configuration: one Features holder with a field per
 * feature, each typed as its own subclass of the sealed Feature. Because every level is a data
 * class, instances compare by value and can be changed only through copy. Three entries have
 * defaults, so a Features can be built from nine arguments.
 */
package app.config

data class AppConfigurationModel(
    val features: Features
) {
    data class Features(
        val topDestinations: Feature.TopDestinations,
        val contacts: Feature.Contacts,
        val riskAndSafety: Feature.RiskAndSafety,
        val discover: Feature.Discover,
        val travelPolicy: Feature.TravelPolicy,
        val carbonEmission: Feature.CarbonEmission,
        val syneTor: Feature.SyneTor,
        val faq: Feature.FAQ,
        val businessCalendars: Feature.BusinessCalendars,
        // Not carried by the config response (AppConfigV1Response): on by default, so the
        // app's own resource flags that every caller checks alongside decide.
        val minovo: Feature.Minovo = Feature.Minovo(dropOffEnabled = true),
        val review: Feature.Review = Feature.Review(enabled = true),
        val countryChangeReminder: Feature.CountryChangeReminder = Feature.CountryChangeReminder(enabled = true),
    ) {
        /**
         * Sealed, so a when over Feature must cover every nested subclass or add an else branch.
         */
        sealed class Feature {
            data class TopDestinations(
                val enabled: Boolean,
                val showInDiscover: Boolean, // todo: think whether we need "enabled" and "showInDiscover"
                val destinationsOverviewTemplateId: String
            ) : Feature()

            data class Contacts(val enabled: Boolean) : Feature()
            data class RiskAndSafety(val enabled: Boolean) : Feature()
            data class Discover(val enabled: Boolean, val contentProviders: List<DiscoverProvider>) : Feature() {
                enum class DiscoverProvider {
                    Google, Cylafen, Alrevia
                }
            }

            data class TravelPolicy(val enabled: Boolean) : Feature()
            /**
             * Unlike most entries, it has no enabled flag; only the display type is configured.
             */
            data class CarbonEmission(val type: CarbonEmissionType) : Feature() {
                enum class CarbonEmissionType {
                    HomesPowered, TreesPlanted, PlasticBags
                }
            }

            data class SyneTor(val enabled: Boolean) : Feature()
            data class FAQ(val enabled: Boolean) : Feature()
            /**
             * It has no enabled flag either; the provider list may be empty, and the model does
             * not check its contents.
             */
            data class BusinessCalendars(val contentProviders: List<CalendarProvider>) : Feature() {
                enum class CalendarProvider {
                    Google, Microsoft
                }
            }

            /**
             * Its flag is named dropOffEnabled rather than enabled, so code reading flags has to
             * name this property specifically.
             */
            data class Minovo(val dropOffEnabled: Boolean) : Feature()
            data class Review(val enabled: Boolean) : Feature()
            data class CountryChangeReminder(val enabled: Boolean) : Feature()
        }
    }
}
