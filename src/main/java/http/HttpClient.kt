/*
 * Declares one blocking call that sends a request to a URL and returns the server's response.
 */
package http

import java.io.IOException

interface HttpClient {
    @Throws(IOException::class)
    fun execute2(url: String, options: RequestOptions): ServerResponse
}
