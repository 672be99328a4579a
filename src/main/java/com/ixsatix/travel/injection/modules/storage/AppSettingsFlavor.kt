package com.ixsatix.travel.injection.modules.storage

import settings2.AppSettings

/**
 * The app flavor that StorageModule hands to UserMapper and UserLocalRepositoryImpl: the merchant
 * id this build is configured for (empty when none), used as a stored user's merchantId fallback.
 */
internal fun AppSettings.getFlavor(): String = merchantId.orEmpty()
