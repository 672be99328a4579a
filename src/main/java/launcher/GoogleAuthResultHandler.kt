package launcher

import com.ixsatix.travel.enterprise.repository.authentication.external.AuthorizationResult

/**
 * What receives the outcome of a Google sign-in: the account screen's
 * calendar.account.GoogleAuthResultHandler is one.
 */
typealias GoogleAuthResultHandler = (Result<AuthorizationResult>) -> Unit
