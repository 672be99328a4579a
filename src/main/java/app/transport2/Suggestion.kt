/*
 * Common contract for suggestion models, each reporting a SuggestionType; every typeName equals
 * its constant's name.
 */
package app.transport2

interface Suggestion {
    fun getType(): SuggestionType
    enum class SuggestionType(val typeName: String) {
        AddTransport("AddTransport"),
        Social("Social"),
        Banners("Banners");

        companion object
    }
}
