/*
 * Sends each navigation event to Firebase Analytics as a named event plus a parameter bundle.
 * track first maps the event to a fixed event name by its top-level subtype, then builds the
 * bundle from the event's fields, then passes both to logEvent. The name mapping and the bundle
 * mapping are separate when expressions that must stay in step, so a new event subtype needs a
 * case in each. The injected AppDependencies is only read for its mapper properties; the bundle
 * contents come from the code here.
 */
package app.analytics2

import android.os.Bundle
import app.navigation.events.NavEvent
import com.google.firebase.analytics.FirebaseAnalytics
import injection4.AppDependencies
import javax.inject.Inject

class FirebaseAnalyticsTracker @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val eventMapper: AppDependencies
) : AnalyticsTracker {

    /**
     * Picks the name by top-level subtype only, so every SSO result shares one name and every
     * SimpleEvent is logged as accessibility; the finer detail goes into the bundle.
     */
    private fun getFirebaseEvent(event: NavEvent): String {
        // There is no else branch, so the compiler requires every NavEvent subtype to be covered;
        // adding a subtype breaks the build here until it gets a name.
        return when (event) {
            is NavEvent.ErrorDialog -> { "error_dialog" }

            is NavEvent.DeeplinkNotFound -> {
                "deeplink_error"
            }
            is NavEvent.General -> {
                "general_error"
            }
            is NavEvent.LoginFailed -> { "login" }
            is NavEvent.LoginSSOResult -> {
                "sso"
            }
            is NavEvent.SimpleEvent -> {
                "accessibility"
            }
            is NavEvent.FlowEvent -> {
                "lifecycle"
            }
        }
    }

    // Each branch first reads its mapper from eventMapper, which fails if that mapper was never injected.
    private fun getEventBundle(event: NavEvent): Bundle {
        return when (event) {
            is NavEvent.ErrorDialog -> {
                eventMapper.errorDialogEventMapper
                return Bundle().apply {
                    putString("class_name", event.className)
                    putString("message", event.message)
                }

            }
            is NavEvent.DeeplinkNotFound -> {
                eventMapper.deeplinkNotFoundEventMapper
                return Bundle().apply {
                    putString("method", event.url)
                }

            }
            is NavEvent.General -> {
                eventMapper.generalEventMapper
                return Bundle().apply {
                    putString("description", event.description)
                    // Null attributes add nothing. Each pair is written after description, so a
                    // pair keyed description replaces it: description "x" with attributes
                    // {description: "y"} logs "y".
                    event.attributes?.toList()?.forEach {
                        putString(it.first, it.second)
                    }
                }

            }
            is NavEvent.LoginFailed -> {
                eventMapper.loginFailedEventMapper
                return Bundle().apply {
                    putString("message", event.message)
                }

            }
            is NavEvent.LoginSSOResult -> {
                eventMapper.ssoEventMapper
                // The inner when is this branch's last expression, so its bundle is what the outer
                // return yields, even for the cases without their own return.
                when (event) {
                    is NavEvent.LoginSSOResult.LoginSSOProviderInitialized -> {
                        Bundle().apply {
                            putString("action", "Initialized")
                            putString("supplier", "${event.identityProvider}")
                        }
                    }
                    is NavEvent.LoginSSOResult.LoginSSOAuthenticationSucceeded -> {
                        return Bundle().apply {
                            putString("action", "Authentication succeeded")
                            putString("supplier",  event.type.name)
                        }

                    }
                    is NavEvent.LoginSSOResult.LoginSSOAuthenticationFailed -> {
                        Bundle().apply {
                            // A null type is rendered by the template as text, so a failure with
                            // no type logs "Authentication failed - null".
                            putString("action", "Authentication failed - ${event.type?.name}")
                        }
                    }

                }

            }
            is NavEvent.SimpleEvent -> {
                eventMapper.accessibilityEventMapper
                return when (event) {
                    // Cases match the singleton objects by equality; listing all four makes the
                    // when exhaustive without an else.
                    NavEvent.SimpleEvent.Confirmed ->
                        Bundle().apply {
                            putString("accessibility_type", "accessibility_tools")
                            putString("action", "used")
                        }

                    NavEvent.SimpleEvent.Dismissed ->
                        Bundle().apply {
                            putString("accessibility_type", "accessibility_tools")
                            putString("action", "not used")
                        }

                    // Retried and Cancelled share the touch type and differ only in the action.
                    NavEvent.SimpleEvent.Retried ->
                        Bundle().apply {
                            putString("accessibility_type", "accessibility_touch")
                            putString("action", "used")
                        }

                    NavEvent.SimpleEvent.Cancelled ->
                        Bundle().apply {
                            putString("accessibility_type", "accessibility_touch")
                            putString("action", "not used")
                        }

                }

            }
            is NavEvent.FlowEvent -> {
                eventMapper.lifecycleEventMapper
                // Each of the three lifecycle objects maps to exactly one action value, and no
                // other keys are set.
                return when (event) {
                    NavEvent.FlowEvent.Skipped -> {
                        Bundle().apply {
                            putString("action", "launch_app")
                        }
                    }
                    NavEvent.FlowEvent.Started -> {
                        Bundle().apply {
                            putString("action", "app_backgrounded")
                        }
                    }
                    NavEvent.FlowEvent.Completed -> {
                        Bundle().apply {
                            putString(
                                "action",
                                "app_foregrounded"
                            )
                        }
                    }
                }

            }
        }
    }

    /**
     * Example: SimpleEvent.Dismissed logs event "accessibility" with accessibility_type
     * "accessibility_tools" and action "not used". If building the bundle throws, logEvent is
     * never reached and nothing is logged.
     */
    override fun track(
        event: NavEvent
    ) {
        val firebaseEventName = getFirebaseEvent(event)
        val bundle = getEventBundle(event)
        firebaseAnalytics.logEvent(firebaseEventName, bundle)

    }
}
