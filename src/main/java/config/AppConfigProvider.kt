/*
 * Supplies the current app configuration model; FeatureConfigProvider implements it.
 */
package config

import app.config.AppConfigurationModel

interface AppConfigProvider {
  fun get(): AppConfigurationModel
}
