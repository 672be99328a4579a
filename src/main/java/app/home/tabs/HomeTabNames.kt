package app.home.tabs

import app.config.AppConfigurationModel.Features.Feature
import settings2.AppSettings

/** The tab the bottom bar's configurable button opens (the app setting customBottomBarButton). */
internal fun AppSettings.currentHomeTab(): String? = customBottomBarButton

internal val Feature.RiskAndSafety.isEnabled: Boolean
    get() = enabled

internal val Feature.Contacts.isEnabled: Boolean
    get() = enabled

internal val Feature.TopDestinations.isEnabled: Boolean
    get() = enabled
