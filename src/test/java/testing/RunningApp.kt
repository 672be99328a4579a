package testing

import android.content.pm.PackageManager
import android.os.Bundle
import app.storage.PreferencesHelperImpl
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.SplashActivity
import com.ixsatix.travel.enterprise.model.UserModel
import com.ixsatix.travel.mobileui.login.saml.SamlCompletionActivity
import com.yariksoffice.lingver.Lingver
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import travelstub.BackendStub
import java.util.concurrent.TimeUnit

/** Starts the real Application with the app's backend pointed at [backend]. */
fun startApp(backend: BackendStub): AppCustomization {
    FakeAndroidKeyStore.install()
    // a process starts its Application once; these tests start one per test in the same class loader
    Lingver::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    System.setProperty("travel.backend.url", backend.start())
    val app = RuntimeEnvironment.getApplication() as AppCustomization
    // the host's part of a process start: Android creates the manifest's content providers, Robolectric only on first use
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        app.contentResolver.acquireContentProviderClient(it.authority)?.close()
    }
    return app
}

/** Runs the main looper while the app's background work finishes. */
fun settle() = repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50) }

/**
 * Starts the app and signs [email] in as the end of the SAML sign-in does: the identity provider asserts the user on the backend,
 * then the app's roadmapp://samlauthentication screen fetches the token, stores it and starts the session.
 */
fun signInThroughSaml(app: AppCustomization, backend: BackendStub, email: String, merchantId: String) {
    Robolectric.buildActivity(SplashActivity::class.java).setup() // the app's start gives the device its id
    settle()
    app.bridgeBusListener.userLocalRepository.saveUserModel(
        UserModel(UserModel.getLatestVersion(), "u1", "Ann", null, merchantId, null, null, email)
    ).blockingAwait()
    backend.samlAssert("r1", email, merchantId)
    val link = Bundle().apply { putString("requestid", "r1"); putString("firstname", "Ann") }
    Robolectric.buildActivity(SamlCompletionActivity::class.java, SamlCompletionActivity.DeepLinkIntent.deepLinkedInstance(app, link)).setup()
    waitFor("the sign-in") { !PreferencesHelperImpl(app).roadmapAccessToken.isNullOrEmpty() }
    settle() // the completion opens the timeline a second later
}

/** Starts the app for a user who has seen the introduction and signed in through SAML, where the menu's screens start. */
fun startSignedInThroughSaml(backend: BackendStub): AppCustomization = startApp(backend).also { app ->
    PreferencesHelperImpl(app).introductionWasShown = true
    signInThroughSaml(app, backend, "ann@example.com", "m1")
}
