/*
 * Builds the app configuration by laying the in-memory copy from the local data store over the
 * static configuration, one feature at a time. Each call to get reads the in-memory value again,
 * so the result follows whatever the store holds at that moment. Where that value or one of its
 * fields is null, the static value is used. Travel policy and parts of top destinations come only
 * from static config, while business calendars and FAQ have no static fallback.
 */
package config

import app.config.AppConfigurationModel
import app.config.StaticAppConfiguration
import auth.ProviderParser
import auth.ProviderSelection
import com.ixsatix.travel.enterprise.repository.appconfig.AppConfigLocalDataStore
import java.util.Locale
import javax.inject.Inject

class FeatureConfigProvider @Inject constructor(
  private val staticConfig: StaticAppConfiguration,
  private val localDataStore: AppConfigLocalDataStore,
  private val mapper: ProviderSelection
) : AppConfigProvider {

  /**
   * A non-null in-memory flag always wins over the static one, so a stored false turns off a
   * feature that static config enables.
   */
  override fun get(): AppConfigurationModel {
    // When this is null, every ?. chain below yields null and the static or hard-coded defaults
    // apply.
    val inMemory = localDataStore.getInMemory()
    val staticFeatures = staticConfig.features

    val staticTopDestinations = staticFeatures.topDestinations
    // Only enabled can be overridden here; showInDiscover and the template id always come from
    // static config.
    val topDestinations =
      AppConfigurationModel.Features.Feature.TopDestinations(
        enabled = inMemory?.features?.topDestinations?.enabled ?: staticTopDestinations.enabled,
        showInDiscover = staticTopDestinations.showInDiscover,
        destinationsOverviewTemplateId = staticTopDestinations.destinationsOverviewTemplateId
      )

    val contacts =
      AppConfigurationModel.Features.Feature.Contacts(
        enabled = inMemory?.features?.contacts?.enabled ?: staticFeatures.contacts.enabled
      )

    val riskAndSafety =
      AppConfigurationModel.Features.Feature.RiskAndSafety(
        enabled = inMemory?.features?.riskAndSafety?.enabled ?: staticFeatures.riskAndSafety.enabled
      )

    val staticDiscover = staticFeatures.discover
    // The flag and the provider list resolve independently, so the flag may come from static
    // config while the providers come from memory.
    val discoverEnabled = inMemory?.features?.discover?.enabled ?: staticDiscover.enabled
    val discoverInMemoryContentProviders = inMemory?.features?.discover?.contentProviders
    val discoverContentProviders = ProviderParser.parseProviders(discoverInMemoryContentProviders)
    val discoverStaticContentProviders = ProviderParser.parseProviders(staticDiscover.contentProviders)
    val discover =
      AppConfigurationModel.Features.Feature.Discover(
        enabled = discoverEnabled,
        // Remote providers first, then the static ones, else Google
        contentProviders = when {
          discoverContentProviders.isNotEmpty() -> discoverContentProviders
          discoverStaticContentProviders.isNotEmpty() -> discoverStaticContentProviders
          else -> listOf(AppConfigurationModel.Features.Feature.Discover.DiscoverProvider.Google)
        }
      )

    // Has no in-memory override and reads static config only.
    val travelPolicy =
      AppConfigurationModel.Features.Feature.TravelPolicy(
        enabled = staticFeatures.travelPolicy.enabled
      )

    // The type string must match exactly and case-sensitively; null or any other value, such as
    // "homesPowered", falls back to the static type.
    val carbonEmission =
      AppConfigurationModel.Features.Feature.CarbonEmission(
        type = when (inMemory?.features?.carbonEmission?.type) {
          "HomesPowered" -> AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType.HomesPowered
          "PlasticBags" -> AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType.PlasticBags
          "TreesPlanted" -> AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType.TreesPlanted
          else -> staticFeatures.carbonEmission.type
        }
      )

    val syneTor =
      AppConfigurationModel.Features.Feature.SyneTor(
        enabled = inMemory?.features?.syneTor?.enabled ?: staticFeatures
          .syneTor
          .enabled
      )

    // Unlike the other flags there is no static value, so a missing in-memory flag leaves FAQ
    // enabled.
    val faq =
      AppConfigurationModel.Features.Feature.FAQ(
        enabled = inMemory?.features?.faq?.enabled ?: true // Default
      )

    // Names are lowercased with Locale.ROOT, unknown names are dropped and repeats removed, so
    // ["google", "Google", "x"] gives [Google]. A missing list gives an empty list rather than a
    // static fallback.
    val businessCalendars =
      AppConfigurationModel.Features.Feature.BusinessCalendars(
        contentProviders = inMemory?.features?.businessCalendars?.contentProviders
          ?.mapNotNull {
            // Unknown provider names are skipped
            when (it.lowercase(Locale.ROOT)) {
              "google" -> AppConfigurationModel.Features.Feature.BusinessCalendars.CalendarProvider.Google
              "microsoft" -> AppConfigurationModel.Features.Feature.BusinessCalendars.CalendarProvider.Microsoft
              else -> null
            }
          }
          ?.distinct()
          .orEmpty()
      )

    // All nine feature sections are assembled into a new model on every call.
    return AppConfigurationModel(
      features = AppConfigurationModel.Features(
        topDestinations = topDestinations,
        contacts = contacts,
        riskAndSafety = riskAndSafety,
        discover = discover,
        travelPolicy = travelPolicy,
        carbonEmission = carbonEmission,
        syneTor = syneTor,
        faq = faq,
        businessCalendars = businessCalendars
      )
    )
  }
}
