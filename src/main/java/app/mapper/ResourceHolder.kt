/*
 * Exposes the constructor-injected AppSettings as the read-only property resourcesProvider.
 */
package app.mapper

import javax.inject.Inject
import settings2.AppSettings

class ResourceHolder @Inject constructor(
    val resourcesProvider: AppSettings,
)
