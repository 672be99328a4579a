/*
 * Bundles the app configuration provider and settings into one injectable object with no behavior.
 */
package app.mapping

import config.AppConfigProvider
import settings2.AppSettings
import javax.inject.Inject

class AppConfigHolder @Inject constructor(
    val appConfiguration: AppConfigProvider,
    val resourcesProvider: AppSettings
) {

}
