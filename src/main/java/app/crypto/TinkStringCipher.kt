package app.crypto

import android.content.Context
import android.util.Base64

import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.config.TinkConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager

import java.nio.charset.Charset

import javax.inject.Inject

class TinkStringCipher @Inject constructor(context: Context) : StringCipher {
    private val aead: Aead
    /**
     * Decryption must use the same empty associated data that encryption used.
     */
    private val associatedData = ByteArray(0)

    init {
        // Registers the AEAD, deterministic AEAD, hybrid and signature key managers.
        TinkConfig.register()

        // The keyset is kept in the "keyset" entry of the "prefs" preferences file, encrypted with
        // the AndroidKeyStore master key rm_master_key; a new AES256-GCM keyset is made when none
        // is stored yet.
        val manager = AndroidKeysetManager.Builder()
            .withSharedPref(context, "keyset", "prefs")
            .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
            .withMasterKeyUri("android-keystore://rm_master_key")
            .build()

        // getPrimitive rejects an empty keyset, keys without data or with an unknown prefix or
        // status, and a keyset without exactly one enabled primary key.
        this.aead = synchronized(manager) { manager.keysetHandle }.getPrimitive(Aead::class.java)
    }

    /**
     * Both directions use Base64 with NO_WRAP and the default charset, so they must run with the
     * same charset.
     */
    override fun decrypt(encrypted: String): String =
        String(aead.decrypt(Base64.decode(encrypted, Base64.NO_WRAP), associatedData), Charset.defaultCharset())

    override fun encrypt(plainText: String): String =
        Base64.encodeToString(aead.encrypt(plainText.toByteArray(Charset.defaultCharset()), associatedData), Base64.NO_WRAP)
}
