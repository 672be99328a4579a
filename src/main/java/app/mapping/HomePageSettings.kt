package app.mapping

import settings2.AppSettings

// The home-page (H5 portal) link settings HomePageUrlBuilder reads from AppSettings.

/** The DES key that signs the user name (R.string.sKey). */
internal fun AppSettings.getFeatureValueP(): String = sKey.orEmpty()

/** The portal's company id (R.string.companyId, the CompanyID parameter). */
internal fun AppSettings.getFeatureValueC(): String = companyId.orEmpty()

/** The portal's company code (R.string.companyMs, the CompanyMs parameter). */
internal fun AppSettings.getRegionName(): String = regionName.orEmpty()
