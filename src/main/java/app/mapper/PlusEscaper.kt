package app.mapper

import javax.inject.Inject

/**
 * Stateless. The function lives in the companion object.
 */
class PlusEscaper @Inject constructor() {
    companion object {
        /**
         * Null passes through. Only "+" is replaced; for example "a+b" becomes "a%2Bb".
         */
        fun escapePlus(text: String?): String? {
            return text?.replace("+", "%2B")
        }
    }
    // Instance forms for injected callers; the mapping stays in the companion.
    fun escapePlus(text: String?): String? = Companion.escapePlus(text)
}
