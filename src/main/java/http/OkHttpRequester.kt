/*
 * Sends one request through OkHttp on the calling thread and wraps the status, body stream and
 * headers in a ServerResponse. It builds the URL, puts the parameters in the query string or a
 * JSON body, merges the headers and executes the call synchronously.
 */
package http


import com.google.gson.Gson
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

class OkHttpRequester(clientOptions: Any?): HttpClient {

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }

    private val defaultHeaders = emptyMap<String, String>()
    private val gson: Gson = Gson()
    /**
     * Connecting and reading each time out after 10 seconds and surface as an IOException.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    @Throws(IllegalArgumentException::class, IOException::class)
    override fun execute2(url: String, options: RequestOptions): ServerResponse {
        // An unparsable URL throws IllegalArgumentException here, as the annotation declares.
        val httpUrl = url.toHttpUrl()
        val builder = Request.Builder()

        val urlBuilder = httpUrl.newBuilder()
        val method = options.method
        val parameters = options.parameters
        // GET sends its string parameters as query parameters, other methods send all parameters as a JSON body
        if (method is HttpMethod.GetMethod) {
            // Only String values become query parameters. An Int or Boolean parameter on a GET is
            // silently left out.
            parameters.filterValues { it is String }.forEach { urlBuilder.addQueryParameter(it.key, it.value as String) }
            builder.method(method.toString(), null)
        } else {
            val json = gson.toJson(parameters)
            val body = json.toRequestBody(JSON_MEDIA_TYPE)
            builder.method(method.toString(), body)
        }

        // With map plus, the right side wins on duplicate keys, so request headers override
        // defaults of the same name.
        val h = defaultHeaders + options.headers
        val requestHeaders = h.toHeaders()
        val request = builder.url(urlBuilder.build()).headers(requestHeaders).build()

        val response = client.newCall(request).execute()
        // The body stream is handed out open and unread. The caller must consume and close it to
        // release the connection.
        return ServerResponse(response.code, response.body!!.byteStream(), response.headers.toMultimap())
    }

}
