package app.analytics2

import app.navigation.events.NavEvent
import injection4.AppDependencies

// FirebaseAnalyticsTracker reads one per-event mapper from AppDependencies before building each
// bundle (R8 folded those mappers into the holder; the bundles are built inline). Each read stands
// for the holder itself.
internal val AppDependencies.errorDialogEventMapper: AppDependencies get() = this
internal val AppDependencies.deeplinkNotFoundEventMapper: AppDependencies get() = this
internal val AppDependencies.generalEventMapper: AppDependencies get() = this
internal val AppDependencies.loginFailedEventMapper: AppDependencies get() = this
internal val AppDependencies.ssoEventMapper: AppDependencies get() = this
internal val AppDependencies.accessibilityEventMapper: AppDependencies get() = this
internal val AppDependencies.lifecycleEventMapper: AppDependencies get() = this

/** The identity provider an SSO start was initialised with (its AuthProvider type). */
internal val NavEvent.LoginSSOResult.LoginSSOProviderInitialized.identityProvider get() = type
