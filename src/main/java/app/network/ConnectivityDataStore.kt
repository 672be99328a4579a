/*
 * Reports network state to the repository layer in three ways: it translates request failures into
 * network error kinds, checks the active network synchronously, and streams connected or
 * disconnected flags from system broadcasts. Only the stream holds state, in the form of one
 * receiver registered per subscription.
 */
package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkInfo
import android.os.Parcelable
import com.ixsatix.travel.enterprise.repository.NetworkError
import com.ixsatix.travel.enterprise.repository.RemoteDataStore
import javax.inject.Inject
import retrofit2.HttpException
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class ConnectivityDataStore @Inject constructor(
    private val context: Context
): RemoteDataStore {

    /**
     * Only HTTP errors are inspected. 401 gives UnAuthorized, any code from 500 to 599 gives
     * ServerError, and other codes such as 404, as well as non-HTTP failures like I/O errors, give
     * Unknown.
     */
    override fun getNetworkError(e: Throwable): NetworkError =
        when (e) {
            is HttpException -> when (e.code()) {
                401 -> {
                    NetworkError.UnAuthorized
                }
                in 500..599 -> {
                    NetworkError.ServerError
                }
                else -> {
                    NetworkError.Unknown
                }
            }
            else -> {
                NetworkError.Unknown
            }
        }

    override fun hasInternetConnection(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        // With no active network the capabilities come back null and the method returns false;
        // otherwise only cellular, Wi-Fi or Ethernet transport counts as connected.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(TRANSPORT_CELLULAR)) return true
            else if (networkCapabilities.hasTransport(TRANSPORT_WIFI)) return true
            else if (networkCapabilities.hasTransport(TRANSPORT_ETHERNET)) return true
        }
        return false
    }

    // Emits the connection state on every connectivity broadcast
    @Suppress("DEPRECATION")
    override fun hasNetworkConnection(): Observable<Boolean> {
        // Each subscriber gets its own receiver, and disposing the subscription unregisters it
        // through the cancellable, so a receiver never outlives its stream.
        return Observable.create { emitter ->
            val receiver = ConnectivityReceiver(emitter)

            context.registerReceiver(receiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

            emitter.setCancellable { context.unregisterReceiver(receiver) }
        }
    }

    class ConnectivityReceiver(
        private val emitter: ObservableEmitter<Boolean>
    ) : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            val intentExtras = intent?.extras
            val networkInfo = intentExtras?.getParcelable<Parcelable>("networkInfo") as NetworkInfo

            val state = networkInfo.state
            // Only emit while the stream is still subscribed
            if (!emitter.isDisposed) {
                // Any state other than CONNECTED, including CONNECTING, emits false.
                val isConnected = state == NetworkInfo.State.CONNECTED
                emitter.onNext(isConnected)
            }
        }
    }
}
