/*
 * Closed set of four HTTP verbs. `toString` gives the method name that OkHttpRequester passes to
 * the request builder.
 */
package http

sealed class HttpMethod {
    object GetMethod : HttpMethod()
    object PostMethod : HttpMethod()
    object PatchMethod : HttpMethod()
    object DeleteMethod : HttpMethod()

    override fun toString(): String = when (this) {
        GetMethod -> "GET"
        PostMethod -> "POST"
        PatchMethod -> "PATCH"
        DeleteMethod -> "DELETE"
    }
}
