package testing

import travelstub.BackendStub
import java.io.IOException
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.util.concurrent.CopyOnWriteArrayList

private var routes: Pair<BackendStub, Set<String>>? = null
private val asked = CopyOnWriteArrayList<URL>()

/**
 * The device's network for the sign-in SDKs that open their own connections (HttpURLConnection, not the
 * app's OkHttp clients): https://HOST/PATH for one of [hosts] reaches [backend] at {baseUrl}HOST/PATH, as
 * the app's BackendRedirectInterceptor does for its own clients; other https hosts are unreachable.
 * Returns the https addresses asked for from now on, in order.
 */
fun routeSdkConnections(backend: BackendStub, vararg hosts: String): List<URL> = synchronized(asked) {
    if (routes == null) URL.setURLStreamHandlerFactory { protocol -> // once per JVM
        if (protocol != "https") null else object : URLStreamHandler() {
            override fun openConnection(u: URL): URLConnection {
                asked.add(u)
                val (to, reachable) = routes!!
                return if (u.host in reachable) URL(to.baseUrl + u.host + u.file).openConnection()
                else throw IOException("no network to ${u.host}")
            }
        }
    }
    routes = backend to hosts.toSet()
    asked.clear()
    asked
}
