/*
 * Holds a request's method plus mutable parameters and headers in insertion order.
 */
package http

class RequestOptions(val method: HttpMethod) {

    val parameters = LinkedHashMap<String, Any>()
    val headers = LinkedHashMap<String, String>()

}
