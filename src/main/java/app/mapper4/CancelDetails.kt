package app.mapper4

import app.config.AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType

/** The carbon footprint emission types ImpactCardMapper labels, under the names it uses. */
internal object CancelDetails {
    object CarbonEmissionTypeIcon {
        val TreesPlanted get() = CarbonEmissionType.TreesPlanted
        val PlasticBags get() = CarbonEmissionType.PlasticBags
        val HomesPowered get() = CarbonEmissionType.HomesPowered
    }
}
