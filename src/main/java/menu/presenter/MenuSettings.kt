package menu.presenter

import settings2.AppSettings

/*
 * The menu flags as MenuPresenterImpl calls them, read from the AppSettings property with the
 * matching resource (see AndroidAppConfig): assistance centre, About, licences and EULA.
 */
internal fun AppSettings.isDarkThemeEnabled() = isDarkThemeEnabled
internal fun AppSettings.isHelpEnabled() = isAboutEnabled
internal fun AppSettings.isInsuranceEnabled() = isLicenseInfoEnabled
internal fun AppSettings.isChatEnabled() = isEulaShownInMenu
