/*
 * Bundles a field-injected string cipher with a plain Gson that has no custom adapters.
 */
package com.ixsatix.travel.storage.mapper

import com.google.gson.Gson
import app.crypto.StringCipher
import javax.inject.Inject

class EncryptedJsonHelper @Inject constructor() {
    @Inject
    lateinit var cryptoManager: StringCipher

    val gson = Gson()
}
