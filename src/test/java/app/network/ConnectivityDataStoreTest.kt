/*
 * Tests the connectivity store on its own, under Robolectric with a plain Application. The
 * broadcast helper fakes a connectivity-change broadcast that carries a NetworkInfo with a given
 * state. The first test checks the emitted up/down values and that disposing the subscription
 * removes the receiver. The second feeds HTTP and I/O exceptions to getNetworkError and checks the
 * error each one maps to.
 */
package app.network

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.ixsatix.travel.enterprise.repository.NetworkError
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/** Job 80: connectivity broadcasts become the app's network up/down stream; HTTP failures map to its network errors. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectivityDataStoreTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = ConnectivityDataStore(context)

    @Suppress("DEPRECATION")
    private fun broadcast(state: NetworkInfo.State) {
        // NetworkInfo is built through Robolectric's shadow factory because it has no public
        // constructor: type Wi-Fi, subtype 0, available true, and only the state varies.
        val info = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state)
        // "networkInfo" is the platform key behind ConnectivityManager.EXTRA_NETWORK_INFO, the
        // extra the deprecated CONNECTIVITY_ACTION broadcast carries.
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", info))
        // Receivers run on Robolectric's paused main looper; idling it delivers each broadcast
        // before the next is sent, which keeps the emitted values in order.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun broadcastsEmitUpAndDownUntilDisposed() {
        val observer = store.hasNetworkConnection().test()
        broadcast(NetworkInfo.State.CONNECTED)
        broadcast(NetworkInfo.State.CONNECTING)
        broadcast(NetworkInfo.State.DISCONNECTED)
        // CONNECTING gives false even though the info says available, so only CONNECTED counts as
        // up; each broadcast gives exactly one value.
        observer.assertValues(true, false, false)
        observer.dispose()
        // Checks by receiver type that disposing unregisters it, so a receiver left behind after
        // dispose fails here.
        assertTrue(shadowOf(context).registeredReceivers.none { it.broadcastReceiver is ConnectivityDataStore.ConnectivityReceiver })
    }

    @Test
    fun onlyUnauthorisedAndServerErrorsGetTheirOwnError() {
        // Builds a retrofit HttpException from an error Response with the given status and an
        // empty body.
        fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))
        assertEquals(NetworkError.UnAuthorized, store.getNetworkError(http(401)))
        assertEquals(NetworkError.ServerError, store.getNetworkError(http(503)))
        // 404 shows that other client errors are not treated as unauthorized, and the IOException
        // shows that a non-HTTP failure also falls to Unknown.
        assertEquals(NetworkError.Unknown, store.getNetworkError(http(404)))
        assertEquals(NetworkError.Unknown, store.getNetworkError(IOException()))
    }
}
