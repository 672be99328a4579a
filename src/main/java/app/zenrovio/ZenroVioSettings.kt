package app.zenrovio

import settings2.AppSettings

/** Trip suggestions (zenroVio) follow the transport-suggestions feature switch. */
fun AppSettings.isZenroVioEnabled(): Boolean = isTransportSuggestionsEnabled

/** The feature switch GetLatestZenroVioUseCase checks: the same transport-suggestions switch. */
fun AppSettings.isFeatureEnabled(): Boolean = isTransportSuggestionsEnabled

/** The use case the transport-option lookups of GetLatestZenroVioUseCase run for. */
typealias LatestZenroVioUseCase = GetLatestZenroVioUseCase
