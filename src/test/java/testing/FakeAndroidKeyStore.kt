/*
 * Registers an in-memory JCA provider named AndroidKeyStore so keystore lookups, AES key
 * generation and RSA key-pair generation under that name work under Robolectric. The generators
 * put each key they make into the shared maps under the alias from the init spec, and Store reads
 * those same maps, so a key can be found only after a generator made it with an alias. RSA public
 * keys are kept apart and come back wrapped in PublicKeyCertificate. install has to run before the
 * app asks the provider for anything.
 */
package testing

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.PublicKey
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Robolectric has no AndroidKeyStore: this provider under that name keeps AES keys in memory, so the
 * app's Tink cipher (app.crypto.TinkStringCipher) makes and uses its master key as on a device.
 */
object FakeAndroidKeyStore {
    /**
     * Secret AES keys and RSA private keys by alias. All Store and generator instances share this
     * map, and it lasts for the JVM's life, across tests; only engineDeleteEntry removes entries.
     */
    private val keys = Collections.synchronizedMap(HashMap<String, Key>())
    /**
     * RSA public keys under the same alias as their private key. engineGetCertificate builds
     * certificates only from these, so an AES alias has no certificate.
     */
    private val publicKeys = Collections.synchronizedMap(HashMap<String, PublicKey>())

    fun install() {
        // A second call does nothing. Once any provider of that name exists, whether this one or
        // another, it is kept.
        if (Security.getProvider("AndroidKeyStore") != null) return
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "in-memory keys for tests") {
            init {
                // JCA creates these classes by reflection from the class names registered here, so
                // each needs a public no-argument constructor.
                put("KeyStore.AndroidKeyStore", Store::class.java.name)
                put("KeyGenerator.AES", AesGenerator::class.java.name)
                put("KeyPairGenerator.RSA", RsaGenerator::class.java.name)
            }
        })
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = engineGetCertificate(alias)?.let { arrayOf(it) }
        override fun engineGetCertificate(alias: String): Certificate? = publicKeys[alias]?.let { PublicKeyCertificate(it) }
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        /**
         * Both maps are cleared, so a deleted RSA alias leaves no certificate behind.
         */
        override fun engineDeleteEntry(alias: String) { keys.remove(alias); publicKeys.remove(alias) }
        /**
         * Only the keys map is listed. It is copied first, so later changes don't touch the
         * enumeration.
         */
        override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Nothing is persisted. Loading does nothing, so the KeyStore.load that JCA requires
         * before use succeeds.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        /**
         * 256 bits unless an init sets a size. A spec whose keySize is not positive keeps the
         * current size.
         */
        private var size = 256
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            if (spec.keySize > 0) size = spec.keySize
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize }
        override fun engineGenerateKey(): SecretKey {
            // The key bytes come from the JDK's SunJCE. Only a spec init sets alias; without it
            // the key is returned but not stored.
            val generator = KeyGenerator.getInstance("AES", "SunJCE")
            generator.init(size)
            return generator.generateKey().also { key -> alias?.let { keys[it] = key } }
        }
    }

    /** RSA key pairs (the Okta SDK's storage keys): the private key by alias, the public one in its certificate. */
    class RsaGenerator : KeyPairGeneratorSpi() {
        private var alias: String? = null
        override fun initialize(keysize: Int, random: SecureRandom?) {}
        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Takes either a KeyGenParameterSpec or the older KeyPairGeneratorSpec; any other spec
            // type fails the cast.
            alias = (params as? KeyGenParameterSpec)?.keystoreAlias ?: (params as android.security.KeyPairGeneratorSpec).keystoreAlias
        }
        override fun generateKeyPair(): KeyPair {
            val generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign")
            // Always 2048 bits, whatever size initialize was given.
            generator.initialize(2048)
            return generator.generateKeyPair().also { pair -> alias?.let { keys[it] = pair.private; publicKeys[it] = pair.public } }
        }
    }

    /**
     * Carries only the public key. verify accepts any key without checking it.
     */
    class PublicKeyCertificate(private val key: PublicKey) : Certificate("in-memory") {
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey?) {}
        override fun verify(key: PublicKey?, sigProvider: String?) {}
        override fun toString() = "certificate of $key"
        override fun getPublicKey(): PublicKey = key
    }
}
