/*
 * Keeps one random secret in a file inside the app's files directory, wrapped by an RSA key pair
 * that AndroidKeyStore holds under a fixed alias. Each getOrCreateKey call works in order. It
 * first makes sure the key pair exists, then writes the wrapped secret only if the file is
 * missing, and then unwraps the file and returns the raw secret bytes Base64-encoded. Instances
 * given the same file name share both the key pair and the file.
 */
package app.crypto

import android.content.Context
import android.util.Base64

import java.io.File
import java.security.KeyPair
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class KeyStoreKeyHolder(private val context: Context, keyFileName: String) {

    /**
     * keyFileName is resolved inside context.filesDir.
     */
    private val keyFile = File(context.filesDir, keyFileName)

    fun getOrCreateKey(): String {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        val keyStore = java.security.KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        // The pair is generated once and reused by later calls; its validity runs from now for 100
        // years.
        if (!keyStore.containsAlias("KeyGenerator")) {
            val start = java.util.GregorianCalendar()
            val end = java.util.GregorianCalendar()
            end.add(java.util.Calendar.YEAR, 100)

            val spec = android.security.KeyPairGeneratorSpec.Builder(context)
                .setAlias("KeyGenerator")
                .setSubject(javax.security.auth.x500.X500Principal("CN=KeyGenerator"))
                .setSerialNumber(java.math.BigInteger.ONE)
                .setStartDate(start.time)
                .setEndDate(end.time)
                .build()

            val keyPairGenerator = java.security.KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
            keyPairGenerator.initialize(spec)
            // The returned pair is not kept: generation stores it under the alias, and it is read
            // back from the key store below.
            keyPairGenerator.generateKeyPair()
        }

        val privateKeyEntry = keyStore.getEntry("KeyGenerator", null) as java.security.KeyStore.PrivateKeyEntry
        val keyPair = KeyPair(privateKeyEntry.certificate.publicKey, privateKeyEntry.privateKey)

        // The file is written only once, so an existing file must have been wrapped with this
        // alias's public key or the unwrap below throws.
        if (!keyFile.exists()) {
            val key = ByteArray(64)
            SecureRandom().nextBytes(key)

            // All 64 random bytes become the key material.
            val secretKey = SecretKeySpec(key, 0, 64, "AES")

            cipher.init(Cipher.WRAP_MODE, keyPair.public)
            val wrappedKey = cipher.wrap(secretKey)

            val outputStream = java.io.FileOutputStream(keyFile)
            try {
                outputStream.write(wrappedKey)
            } finally {
                outputStream.close()
            }
        }

        // The file is read back even right after it is written, so both paths return the secret
        // the same way.
        val bytes = keyFile.readBytes()

        cipher.init(Cipher.UNWRAP_MODE, keyPair.private)
        val key = cipher.unwrap(bytes, "AES", Cipher.SECRET_KEY) as SecretKey

        try {
            val factory = java.security.KeyFactory.getInstance(key.algorithm, "AndroidKeyStore")
            val keyInfo = factory.getKeySpec(key, android.security.keystore.KeyInfo::class.java)
            keyInfo.isInsideSecureHardware
        } catch (e: NoSuchAlgorithmException) {
            android.util.Log.e("DEBUG", "NoSuchAlgorithmException: $e")
        } catch (e: NoSuchProviderException) {
            android.util.Log.e("DEBUG", "NoSuchProviderException: $e")
        }

        // The 64 key bytes encode to 88 Base64 characters; DEFAULT adds a line break after 76 of
        // them and a trailing newline.
        return Base64.encodeToString(key.encoded, Base64.DEFAULT)
    }
}
