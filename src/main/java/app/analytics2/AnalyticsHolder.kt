package app.analytics2

import android.content.Context
import javax.inject.Inject

/**
 * Only the context and the Firebase tracker are kept as properties.
 */
class AnalyticsHolder @Inject constructor(
    private val context: Context,
    diagnosticTracker: DiagnosticAnalyticsTracker,
    private val firebaseAnalyticsProvider: FirebaseAnalyticsTracker
)
