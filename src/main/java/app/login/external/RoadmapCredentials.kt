package app.login.external

import com.ixsatix.travel.enterprise.repository.user.UserRemoteRepository
import io.reactivex.Completable

/**
 * Sets the backend credentials of a sign-in whose answer may carry no merchant id: the token is
 * always set, and the merchant id only when the answer names one (the app's own id stays otherwise).
 */
internal fun UserRemoteRepository.setRoadmapCredentials(merchantId: String?, token: String): Completable =
    if (merchantId != null) setRoadmapCredentials(merchantId, token) else setRoadmapAccessToken(token)
