/*
 * Holds the application context and the Firebase tracker as public properties, created by
 * injection.
 */
package app.analytics2

import android.content.Context
import javax.inject.Inject

class AnalyticsHolder @Inject constructor(
    val context: Context,
    diagnosticTracker: DiagnosticAnalyticsTracker,
    val firebaseAnalyticsProvider: FirebaseAnalyticsTracker
)
