package testing

import travelstub.BackendStub
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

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
                return if (u.host in reachable) Tunnel(u, URL(to.baseUrl + u.host + u.file).openConnection() as HttpURLConnection)
                else throw IOException("no network to ${u.host}")
            }
        }
    }
    routes = backend to hosts.toSet()
    asked.clear()
    asked
}

/** The SDK's HTTPS connection, carried over the plain connection [c] to the stand-in. */
private class Tunnel(u: URL, private val c: HttpURLConnection) : HttpsURLConnection(u) {
    override fun setSSLSocketFactory(sf: SSLSocketFactory?) {}
    override fun getCipherSuite() = "TLS_AES_128_GCM_SHA256"
    override fun getLocalCertificates() = null
    override fun getServerCertificates() = emptyArray<java.security.cert.Certificate>()
    override fun connect() = c.connect()
    override fun disconnect() = c.disconnect()
    override fun usingProxy() = false
    override fun getInputStream() = c.inputStream
    override fun getOutputStream() = c.outputStream
    override fun getErrorStream() = c.errorStream
    override fun getResponseCode() = c.responseCode
    override fun getResponseMessage() = c.responseMessage
    override fun getHeaderField(name: String?) = c.getHeaderField(name)
    override fun getHeaderField(n: Int) = c.getHeaderField(n)
    override fun getHeaderFieldKey(n: Int) = c.getHeaderFieldKey(n)
    override fun getHeaderFields() = c.headerFields
    override fun setRequestProperty(key: String?, value: String?) = c.setRequestProperty(key, value)
    override fun addRequestProperty(key: String?, value: String?) = c.addRequestProperty(key, value)
    override fun getRequestProperty(key: String?) = c.getRequestProperty(key)
    override fun getRequestProperties() = c.requestProperties
    override fun setRequestMethod(method: String?) = c.setRequestMethod(method)
    override fun getRequestMethod() = c.requestMethod
    override fun setDoInput(b: Boolean) = c.setDoInput(b)
    override fun setDoOutput(b: Boolean) = c.setDoOutput(b)
    override fun setUseCaches(b: Boolean) = c.setUseCaches(b)
    override fun setConnectTimeout(t: Int) = c.setConnectTimeout(t)
    override fun setReadTimeout(t: Int) = c.setReadTimeout(t)
    override fun setInstanceFollowRedirects(b: Boolean) = c.setInstanceFollowRedirects(b)
    override fun setChunkedStreamingMode(n: Int) = c.setChunkedStreamingMode(n)
    override fun setFixedLengthStreamingMode(n: Int) = c.setFixedLengthStreamingMode(n)
    override fun setFixedLengthStreamingMode(n: Long) = c.setFixedLengthStreamingMode(n)
}
