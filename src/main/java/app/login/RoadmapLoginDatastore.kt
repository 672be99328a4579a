/*
 * Implements the remote login operations on top of RoadmapService. SAML and external SSO sign-in
 * send the injected merchant id and the stored device id. Tokens are fetched or posted after
 * mapping between enterprise and request types. Sign-out also clears state held by the shared
 * header interceptor.
 */
package app.login

import com.ixsatix.travel.enterprise.model.authentication.AuthenticationEnterpriseModel
import com.ixsatix.travel.enterprise.model.authentication.TokenEnterpriseModel
import com.ixsatix.travel.enterprise.model.authentication.TokenWrapperEnterpriseModel
import com.ixsatix.travel.enterprise.repository.login.LoginRemoteDatastore
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.ixsatix.travel.remote.RoadmapService
import app.network.MerchantHeaderInterceptor
import authentication.AuthenticationMapper
import authentication.TokenMapper
import authentication.TokenWrapperMapper
import auth3.SsoRequestBody
import auth3.Token
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class RoadmapLoginDatastore @Inject constructor(private val preferencesHelper: PreferencesHelper, val roadmapInterceptor: MerchantHeaderInterceptor, private val merchantId: String,
                                                private val roadmapService: RoadmapService, private val tokenMapper: TokenMapper, private val tokenResponseMapper: AuthenticationMapper,
                                                private val tokenWrapperMapper: TokenWrapperMapper) : LoginRemoteDatastore {

    override fun getSamlAuthentication(requestId: String): Single<AuthenticationEnterpriseModel> {
        // The device id is read from preferences when this method is called, not when the Single
        // is subscribed, so a later change won't affect an already built Single.
        val deviceId = preferencesHelper.deviceID
        return roadmapService.getSamlAuthentication(merchantId, deviceId, requestId).map(tokenResponseMapper::map)
    }

    override fun getToken(): Single<TokenWrapperEnterpriseModel> {
        return roadmapService.getToken().map(tokenWrapperMapper::map)
    }

    override fun postToken(tokens: List<TokenEnterpriseModel>): Completable {
        // Each enterprise token becomes a request Token with the same name, value and UTC expiry,
        // and an empty list posts an empty list.
        val token = tokens.map { Token(it.name, it.value, it.expirationDateTimeUtc) }
        return roadmapService.postToken(token)
    }

    override fun sendExternalAuthentication(type: String, userId: String, accessToken: String): Single<AuthenticationEnterpriseModel> {
        val request = SsoRequestBody(type, userId, accessToken)
        val deviceId = preferencesHelper.deviceID
        return roadmapService.sendExternalAuthentication(merchantId, deviceId, request).map(tokenResponseMapper::map)
    }

    /**
     * doOnTerminate runs on both completion and error, so the interceptor is cleared even when the
     * server call fails. Completable.fromSingle discards the response value.
     */
    override fun signout(): Completable {
        // Resets the interceptor's organization and merchant override when sign-out terminates
        return Completable.fromSingle(roadmapService.signout()).doOnTerminate {
            roadmapInterceptor.token = null
            roadmapInterceptor.overrideMerchantId = null

        }
    }
}
