package testing

import app.di.BaseApplication
import app.storage.PreferencesHelperImpl
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import com.ixsatix.travel.enterprise.repository.user.UserRemoteRepository
import javax.inject.Provider
import org.robolectric.RuntimeEnvironment
import travelstub.BackendStub

/** The object that the app's own Dagger graph provides through its provider field [name]. */
@Suppress("UNCHECKED_CAST")
fun <T> fromAppGraph(name: String): T {
    val graph = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent()
    val field = graph.javaClass.getDeclaredField(name).apply { isAccessible = true }
    return (field.get(graph) as Provider<*>).get() as T
}

/**
 * What a finished sign-in leaves behind, as the email-code login does it: the introduction seen,
 * the user with a session token of [backend] saved through the app's UserLocalRepository and the
 * token handed to its UserRemoteRepository (the backend clients' interceptor). Returns the account.
 */
fun signedInUser(backend: BackendStub, email: String = "ann@example.com"): BackendStub.User {
    val app = RuntimeEnvironment.getApplication()
    val merchant = app.getString(R.string.merchantId)
    val token = backend.signIn(email, merchant)
    PreferencesHelperImpl(app).introductionWasShown = true
    fromAppGraph<UserLocalRepository>("provideUserLocalRepository\$travelProvider")
        .saveUser("u1", "Ann Traveller", null, merchant, token, null, email).blockingAwait()
    fromAppGraph<UserRemoteRepository>("provideUserRemoteRepositoryProvider").setRoadmapAccessToken(token).blockingAwait()
    return backend.users.values.single { it.email == email }
}
