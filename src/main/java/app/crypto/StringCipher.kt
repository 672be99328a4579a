/*
 * Contract for turning strings into encrypted strings and back.
 */
package app.crypto

interface StringCipher {
    fun encrypt(plainText: String): String

    fun decrypt(encrypted: String): String
}
