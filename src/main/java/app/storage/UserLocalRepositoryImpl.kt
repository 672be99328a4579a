package app.storage

import android.content.Context
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.HomeLocationModel
import com.ixsatix.travel.enterprise.model.UserModel
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import com.ixsatix.travel.storage.db.user.UserDatabase
import com.ixsatix.travel.storage.mapper.UserMapper
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import com.okta.oidc.RequestCallback
import com.okta.oidc.Tokens
import com.okta.oidc.util.AuthorizationException
import com.okta.oidc.clients.web.WebAuthClient
import rx.completeIfActive
import rx.failIfActive
import javax.inject.Inject

/**
 * Keeps one user in memory over the user database; every save also copies merchantId and
 * roadmapAccessToken into preferencesHelper.
 */
class UserLocalRepositoryImpl @Inject constructor(
    private val context: Context,
    private val preferencesHelper: PreferencesHelper,
    private val userDatabase: UserDatabase,
    internal val userMapper: UserMapper,
    private val defaultName: String,
    private val webAuthClient: WebAuthClient
) : UserLocalRepository {

    /**
     * Null until a save or the first load, and reset only by clearFromMemory; clear() deletes
     * stored rows but leaves this copy.
     */
    private var user: UserModel? = null

    // Auth0 credentials manager, built from the configured client id and domain
    private val oktaClient by lazy {
        k.i_2(
            context,
            j.b(
                i.a_2(
                    context.getString(R.string.auth0ClientId),
                    context.getString(R.string.auth0Domain)
                )
            ),
            k.j_2(context)
        )
    }

    /**
     * The credentials result is passed to oktaClient before the emitter completes, so that call
     * has run before subscribers are told. A failure keeps only the error message.
     */
    private class OktaAuthCallback(private val owner: UserLocalRepositoryImpl, private val emitter: ws.c) : l.a_2<o.a_2, k.c> {
        override fun onSuccess(result: o.a_2) {
            owner.oktaClient.c(result)
            emitter.completeIfActive()
        }

        override fun a(error: k.c) {
            emitter.failIfActive(Throwable(error.message))
        }
    }

    /**
     * Chain: create the single-account app, read its current account, then acquire a token
     * silently for it. Every failure fails the same emitter, and the final success completes it.
     */
    private class SingleAccountCreatedListener(private val owner: UserLocalRepositoryImpl, private val emitter: ws.c) : IPublicClientApplication.ISingleAccountApplicationCreatedListener {

        private class CurrentAccountListener(
            private val application: ISingleAccountPublicClientApplication,
            private val owner: UserLocalRepositoryImpl,
            private val emitter: ws.c
        ) : ISingleAccountPublicClientApplication.CurrentAccountCallback {

            private class SilentTokenLoadedCallback(private val emitter: ws.c) : SilentAuthenticationCallback {
                override fun onSuccess(authenticationResult: IAuthenticationResult) {
                    emitter.completeIfActive()
                }

                override fun onError(exception: MsalException) {
                    emitter.failIfActive(exception)
                }
            }

            private class SilentTokenChangedCallback(private val emitter: ws.c) : SilentAuthenticationCallback {
                override fun onSuccess(authenticationResult: IAuthenticationResult) {
                    emitter.completeIfActive()
                }

                override fun onError(exception: MsalException) {
                    emitter.failIfActive(exception)
                }
            }

            /**
             * Builds the same silent request as onAccountLoaded; only the callback differs.
             * newAccount may be null and is passed on unchanged.
             */
            override fun onAccountChanged(oldAccount: IAccount?, newAccount: IAccount?) {
                val silentParameters = AcquireTokenSilentParameters.Builder()
                    .withScopes(listOf(owner.context.resources.getString(R.string.authenticationMSALAudience)))
                    .fromAuthority(owner.context.resources.getString(R.string.authenticationMSALAuthority))
                    .forAccount(newAccount)
                    .withCallback(SilentTokenChangedCallback(emitter))
                    .build()

                application.acquireTokenSilentAsync(silentParameters)
            }

            override fun onAccountLoaded(activeAccount: IAccount?) {
                val silentParameters = AcquireTokenSilentParameters.Builder()
                    .withScopes(listOf(owner.context.resources.getString(R.string.authenticationMSALAudience)))
                    .fromAuthority(owner.context.resources.getString(R.string.authenticationMSALAuthority))
                    .forAccount(activeAccount)
                    .withCallback(SilentTokenLoadedCallback(emitter))
                    .build()
                application.acquireTokenSilentAsync(silentParameters)
            }

            override fun onError(exception: MsalException) {
                emitter.failIfActive(exception)
            }
        }

        override fun onCreated(application: ISingleAccountPublicClientApplication) {
            application.getCurrentAccountAsync(CurrentAccountListener(application = application, owner = owner, emitter = emitter))
        }

        override fun onError(exception: MsalException) {
            emitter.failIfActive(exception)
        }
    }

    private class OktaRequestCallback(private val emitter: ws.c) : RequestCallback<Tokens, com.okta.oidc.util.AuthorizationException> {
        override fun onSuccess(result: Tokens) {
            emitter.completeIfActive()
        }

        override fun onError(s: String?, e: com.okta.oidc.util.AuthorizationException?) {
            // Only errors of type 2 fail the refresh; any other error still completes it
            if (e != null && e.type == 2) {
                qv.a_2.b.f(e)
                emitter.failIfActive(Throwable(s))
            } else {
                emitter.completeIfActive()
            }
        }
    }

    override fun saveUser(
        id: String,
        firstName: String?,
        homeLocation: HomeLocationModel?,
        name: String?,
        lastName: String?,
        phoneNumber: String?,
        email: String
    ): ws.b {
        // A null name becomes defaultName, and the version is always UserModel.latestVersion.
        val userModel = UserModel(UserModel.latestVersion, id, firstName, homeLocation, name ?: defaultName, lastName, phoneNumber, email)
        // Memory and preferences change before the returned insert runs, so they hold this user
        // even if the insert fails or is never subscribed.
        user = userModel
        preferencesHelper.userMerchantId = userModel.merchantId
        preferencesHelper.roadmapAccessToken = userModel.roadmapAccessToken
        return userDatabase.userDao().insert(userMapper.toStorage(userModel))
    }

    override fun saveUserModel(userModel: UserModel): ws.b {
        user = userModel
        preferencesHelper.userMerchantId = userModel.merchantId
        preferencesHelper.roadmapAccessToken = userModel.roadmapAccessToken
        return userDatabase.userDao().insert(userMapper.toStorage(userModel))
    }

    /**
     * Only the first row from getUsers is mapped, and a table with no rows hands null to the
     * mapper.
     */
    private fun loadStoredUser(): ws.y_2<UserModel> {
        return gt.k_2(userDatabase.userDao().getUsers(), UserVersionMapperFunction(this))
            .b(userMapper.toEnterprise(null))
    }

    /**
     * The cached user is returned as is; otherwise the stored user is loaded once and cached for
     * later calls.
     */
    override fun getUser(): ws.y_2<UserModel> {
        val user = this.user
        return if (user != null) ws.y_2.f(
            user
        ) else lt.k_2(loadStoredUser()) {
            this.user = it
            it
        }
    }

    /**
     * Only the first row with this version is mapped; no rows hands null to the mapper.
     */
    override fun getByVersion(version: Int): ws.y_2<UserModel> {
        return gt.k_2(userDatabase.userDao().getUsersByVersion(version)) { userMapper.toEnterprise(it.firstOrNull()) }
            .b(userMapper.toEnterprise(null))
    }

    override fun clear() = userDatabase.userDao().deleteAll()
    override fun clearFromMemory(): ws.b {
        user = null
        return ft.f.d
    }

    /**
     * On a cache miss this loads and caches the stored user here rather than through a
     * subscription; the !! throws if the result is still null.
     */
    override fun getFromMemory(): UserModel {
        if (user == null) {
            user = loadStoredUser().d()
        }
        return user!!
    }

    /**
     * Flags are checked in order Auth0, MSAL, OKTA, and only the first enabled one is used; with
     * none enabled ft.f.d is returned.
     */
    override fun refreshAuthenticationToken(): ws.b = when {
        context.resources.getBoolean(R.bool.authenticationAuth0Enabled) -> ft.b { emitter ->
            oktaClient.getCredentials(OktaAuthCallback(this, emitter))
        }
        context.resources.getBoolean(R.bool.authenticationMSALEnabled) -> ft.b { emitter ->
            PublicClientApplication.createSingleAccountPublicClientApplication(
                context,
                R.raw.auth_config_single_account,
                SingleAccountCreatedListener(this, emitter)
            )
        }
        context.resources.getBoolean(R.bool.authenticationOKTAEnabled) -> ft.b { emitter ->
            webAuthClient.sessionClient.refreshToken(OktaRequestCallback(emitter))
        }
        else -> ft.f.d
    }
}
