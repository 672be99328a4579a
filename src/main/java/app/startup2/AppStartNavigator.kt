/*
 * Decides which screen opens once the app has started and launches it. The checks run in a fixed
 * order: an unseen introduction wins over everything, then a logged-out user gets a login screen
 * picked from boolean resources, and only otherwise does the timeline open. The login and timeline
 * branches retarget the caller's own intent with setClass, so its extras and data go along. The
 * introduction instead gets a fresh intent with a single extra.
 */
package app.startup2

import android.app.Activity
import android.content.Intent
import app.extensions.startActivityNewTask
import app.storage.PreferencesHelperImpl
import com.emburse.allianz.travel.R
import com.ixsatix.travel.login.eula.EulaActivity
import com.ixsatix.travel.mobileui.compose.features.login.email.EmailLoginActivity
import com.ixsatix.travel.mobileui.compose.features.login.msal.IxteLinActivity
import com.ixsatix.travel.mobileui.compose.features.login.okta.OktaLoginActivity
import com.ixsatix.travel.mobileui.introduction.IntroductionActivity
import com.ixsatix.travel.mobileui.login.auth0.Auth0LoginActivity
import com.ixsatix.travel.mobileui.login.saml.SamlActivity
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import logging.Logger

internal object AppStartNavigator {
    @JvmStatic
    fun routeAfterAppStart(activity: Activity, currentIntent: Intent, isLoggedIn: Boolean) {
        // Built from the application on each call; only its introductionWasShown flag is read
        // here.
        val preferencesHelper = PreferencesHelperImpl(activity.application)

        when {
            // Checked before isLoggedIn, so a logged-in user who has not seen the introduction
            // still lands there first; the extra isOpenedByUser is set to false on this start-up
            // path.
            !preferencesHelper.introductionWasShown -> {
                Logger.i("AppStart - Showing Introduction")
                val intent = Intent()
                    .setClass(activity, IntroductionActivity::class.java)
                    .apply {
                        putExtra("isOpenedByUser", false)
                    }
                activity.startActivityNewTask(intent)
            }

            !isLoggedIn -> {
                Logger.i("AppStart - Showing Login")

                // All provider switches come from boolean resources, so the build's resource
                // values pick the login flow. Priority follows the when below: Auth0 flag, then
                // SAML, then Okta, then MSAL, with email as the fallback; with SAML and Okta both
                // true, SAML wins.
                val isEulaEnabled = activity.resources.getBoolean(R.bool.eulaEnabled)
                val isMSALAuthEnabled = activity.resources.getBoolean(R.bool.authenticationMSALEnabled)
                val isOktaEnabled = activity.resources.getBoolean(R.bool.authenticationOKTAEnabled)
                val isSAMLEnabled = activity.resources.getBoolean(R.bool.authenticationSamlEnabled)
                // Despite its name this reads the authenticationAuth0Enabled resource and leads to
                // Auth0LoginActivity.
                val isAzureAuthenticationEnabled =
                    activity.resources.getBoolean(R.bool.authenticationAuth0Enabled)

                when {
                    isAzureAuthenticationEnabled -> {
                        activity.run {
                            // The EULA switch only matters in the Auth0 and SAML branches; Okta,
                            // MSAL and email login open directly even when it is true.
                            if (isEulaEnabled) {
                                currentIntent.setClass(
                                    this,
                                    EulaActivity::class.java
                                )
                            } else {
                                currentIntent.setClass(this, Auth0LoginActivity::class.java)
                            }
                        }
                    }

                    isSAMLEnabled -> {
                        activity.run {
                            if (isEulaEnabled) {
                                currentIntent.setClass(
                                    this,
                                    EulaActivity::class.java
                                )
                            } else {
                                currentIntent.setClass(
                                    this,
                                    SamlActivity::class.java
                                )
                            }
                        }
                    }

                    else -> {
                        when {
                            isOktaEnabled -> currentIntent.setClass(
                                activity,
                                OktaLoginActivity::class.java,
                            )

                            isMSALAuthEnabled -> currentIntent.setClass(
                                activity,
                                IxteLinActivity::class.java,
                            )

                            else ->
                                currentIntent.setClass(
                                    activity,
                                    EmailLoginActivity::class.java,
                                )
                        }
                    }
                }
                // Starts the chosen screen with the transition animation turned off;
                // overridePendingTransition has to follow startActivity immediately to apply to
                // it.
                activity.apply {
                    startActivity(currentIntent)
                    overridePendingTransition(0, 0)
                }
            }

            else -> {
                Logger.i("AppStart - Showing Timeline")
                // Reached only when the introduction was shown and the user is logged in.
                currentIntent.setClass(activity, TimelineActivity::class.java)

                activity.apply {
                    startActivity(currentIntent)
                    overridePendingTransition(0, 0)
                }
            }
        }
    }

}
