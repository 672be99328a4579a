/*
 * Keeps the signed-in user in a memory cache, in a UserDatabase table and partly in preferences,
 * and refreshes the authentication token through Auth0, MSAL or OKTA. Saves update the cache, copy
 * the merchant id and roadmap token into preferences, then insert through the DAO. Reads return
 * the cached user, or load the latest stored one and cache it. Token refresh wraps each provider's
 * callback API in Completable.create, and the private callback classes end the emitter with
 * onComplete or tryOnError.
 */
package app.storage

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import logging.Logger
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
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.okta.oidc.RequestCallback
import com.okta.oidc.Tokens
import com.okta.oidc.util.AuthorizationException
import com.okta.oidc.clients.web.WebAuthClient
import javax.inject.Inject

class UserLocalRepositoryImpl @Inject constructor(
    val context: Context,
    val preferencesHelper: PreferencesHelper,
    val userDatabase: UserDatabase,
    internal val userMapper: UserMapper,
    val defaultName: String,
    val webAuthClient: WebAuthClient
) : UserLocalRepository {

    /**
     * Cached user. Null means it has not been loaded yet or was cleared by clearFromMemory;
     * getUser and getFromMemory refill it from the database.
     */
    private var user: UserModel? = null

    // Auth0 credentials manager, built from the configured client id and domain
    private val oktaClient by lazy {
        // Built on first access, which happens only in the Auth0 branch of
        // refreshAuthenticationToken. The same instance reads the credentials and also saves the
        // ones that OktaAuthCallback receives.
        SecureCredentialsManager(
            context,
            AuthenticationAPIClient(
                Auth0(
                    context.getString(R.string.auth0ClientId),
                    context.getString(R.string.auth0Domain)
                )
            ),
            SharedPreferencesStorage(context)
        )
    }

    /**
     * Bridges the Auth0 credential lookup. On success the returned credentials are saved back
     * through oktaClient before completing; on failure only the exception's message is kept, in a
     * new Throwable. The isDisposed check and tryOnError keep a late callback from signalling a
     * subscriber that is already disposed.
     */
    private class OktaAuthCallback(private val owner: UserLocalRepositoryImpl, private val emitter: CompletableEmitter) : Callback<Credentials, CredentialsManagerException> {
        override fun onSuccess(result: Credentials) {
            owner.oktaClient.saveCredentials(result)
            if (!emitter.isDisposed) emitter.onComplete()
        }

        override fun onFailure(error: CredentialsManagerException) {
            emitter.tryOnError(Throwable(error.message))
        }
    }

    /**
     * First MSAL step: once the single-account application exists, it asks that application for
     * its current account. A failure to create the application fails the refresh.
     */
    private class SingleAccountCreatedListener(private val owner: UserLocalRepositoryImpl, private val emitter: CompletableEmitter) : IPublicClientApplication.ISingleAccountApplicationCreatedListener {

        /**
         * Second MSAL step: whether the account was just loaded or has changed, it requests a
         * token silently for that account. The configured audience is the only scope, and the
         * configured authority is used.
         */
        private class CurrentAccountListener(
            private val application: ISingleAccountPublicClientApplication,
            private val owner: UserLocalRepositoryImpl,
            private val emitter: CompletableEmitter
        ) : ISingleAccountPublicClientApplication.CurrentAccountCallback {

            /**
             * Third MSAL step: any silent token result completes the refresh, and any
             * MsalException fails it. The token itself is not stored here.
             */
            private class SilentTokenLoadedCallback(private val emitter: CompletableEmitter) : SilentAuthenticationCallback {
                override fun onSuccess(authenticationResult: IAuthenticationResult) {
                    if (!emitter.isDisposed) emitter.onComplete()
                }

                override fun onError(exception: MsalException) {
                    emitter.tryOnError(exception)
                }
            }

            private class SilentTokenChangedCallback(private val emitter: CompletableEmitter) : SilentAuthenticationCallback {
                override fun onSuccess(authenticationResult: IAuthenticationResult) {
                    if (!emitter.isDisposed) emitter.onComplete()
                }

                override fun onError(exception: MsalException) {
                    emitter.tryOnError(exception)
                }
            }

            /**
             * Uses newAccount, which may be null, and passes it to forAccount unchecked.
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
                emitter.tryOnError(exception)
            }
        }

        override fun onCreated(application: ISingleAccountPublicClientApplication) {
            application.getCurrentAccountAsync(CurrentAccountListener(application = application, owner = owner, emitter = emitter))
        }

        override fun onError(exception: MsalException) {
            emitter.tryOnError(exception)
        }
    }

    /**
     * Bridges the OKTA session refresh. A successful refresh completes, and so does every error
     * except the one type checked below, so callers see those errors as success.
     */
    private class OktaRequestCallback(private val emitter: CompletableEmitter) : RequestCallback<Tokens, com.okta.oidc.util.AuthorizationException> {
        override fun onSuccess(result: Tokens) {
            if (!emitter.isDisposed) emitter.onComplete()
        }

        override fun onError(s: String?, e: com.okta.oidc.util.AuthorizationException?) {
            // Only errors of type 2 fail the refresh; any other error still completes it
            if (e != null && e.type == 2) {
                // The error that is passed on carries the message s, not e itself.
                Logger.e(e)
                emitter.tryOnError(Throwable(s))
            } else {
                if (!emitter.isDisposed) emitter.onComplete()
            }
        }
    }

    override fun saveUser(
        id: String,
        displayName: String?,
        homeLocation: HomeLocationModel?,
        merchantId: String?,
        roadmapAccessToken: String?,
        adalAccessToken: String?,
        email: String
    ): Completable {
        // A null merchantId becomes defaultName, and the version is always the latest one.
        val userModel = UserModel(UserModel.getLatestVersion(), id, displayName, homeLocation, merchantId ?: defaultName, roadmapAccessToken, adalAccessToken, email)
        // The cache and preferences change as soon as saveUser is called, even if the returned
        // insert Completable is never subscribed or fails.
        user = userModel
        preferencesHelper.userMerchantId = userModel.merchantId
        preferencesHelper.roadmapAccessToken = userModel.roadmapAccessToken
        return userDatabase.userDao().insertUser(userMapper.toStorage(userModel))
    }

    /**
     * Works like saveUser but stores the model as given, with no version or merchant id
     * substitution.
     */
    override fun saveUserModel(userModel: UserModel): Completable {
        user = userModel
        preferencesHelper.userMerchantId = userModel.merchantId
        preferencesHelper.roadmapAccessToken = userModel.roadmapAccessToken
        return userDatabase.userDao().insertUser(userMapper.toStorage(userModel))
    }

    private fun loadStoredUser(): Single<UserModel> {
        // Maps the first emitted list through UserVersionMapperFunction and keeps only that
        // emission. If the source ends without emitting, the result is
        // userMapper.toEnterprise(null).
        return userDatabase.userDao().getLatestUser().map(UserVersionMapperFunction(this))
            .first(userMapper.toEnterprise(null))
    }

    override fun getUser(): Single<UserModel> {
        val user = this.user
        return if (user != null) Single.just(
            user
        ) else loadStoredUser().map {
            // Caches the loaded user so later calls return it without a database read.
            this.user = it
            it
        }
    }

    override fun getByVersion(version: Int): Single<UserModel> {
        // Takes the first row of the first emitted list, and an empty list is mapped from null.
        // Neither path updates the cached user.
        return userDatabase.userDao().getUserByVersion(version).map { userMapper.toEnterprise(it.firstOrNull()) }
            .first(userMapper.toEnterprise(null))
    }

    /**
     * Deletes only the stored user. The cached user and the preference values stay until
     * clearFromMemory or the next save.
     */
    override fun clear() = userDatabase.userDao().deleteUser()
    override fun clearFromMemory(): Completable {
        user = null
        return Completable.complete()
    }

    override fun getFromMemory(): UserModel {
        if (user == null) {
            // Blocks the calling thread until the stored user loads, then caches it. The !! relies
            // on the mapper never returning null.
            user = loadStoredUser().blockingGet()
        }
        return user!!
    }

    /** Kept in preferences, so it outlives the in-memory user and the user table. */
    override fun saveUserAchievableAccountEligibility(isEligible: Boolean) =
        preferencesHelper.setBoolean("user_achievable_account_eligibility", isEligible)

    /**
     * Flags are checked in order Auth0, MSAL, OKTA, and only the first enabled one is used; with
     * none enabled Completable.complete() is returned.
     */
    override fun refreshAuthenticationToken(): Completable = when {
        // Auth0: reads credentials through the lazily built manager and finishes through
        // OktaAuthCallback.
        context.resources.getBoolean(R.bool.authenticationAuth0Enabled) -> Completable.create { emitter ->
            oktaClient.getCredentials(OktaAuthCallback(this, emitter))
        }
        // MSAL: builds the application from the raw auth_config_single_account resource, and the
        // listener chain finishes the emitter.
        context.resources.getBoolean(R.bool.authenticationMSALEnabled) -> Completable.create { emitter ->
            PublicClientApplication.createSingleAccountPublicClientApplication(
                context,
                R.raw.auth_config_single_account,
                SingleAccountCreatedListener(this, emitter)
            )
        }
        // OKTA: refreshes the token of the injected client's session, and OktaRequestCallback
        // receives the result.
        context.resources.getBoolean(R.bool.authenticationOKTAEnabled) -> Completable.create { emitter ->
            webAuthClient.sessionClient.refreshToken(OktaRequestCallback(emitter))
        }
        else -> Completable.complete()
    }
}
