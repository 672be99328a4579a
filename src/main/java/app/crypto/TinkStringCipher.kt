package app.crypto

import android.content.Context
import android.util.Base64

import app.proto.n0_2
import app.proto.o0_2
import app.proto.x0_2

import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.util.Collections

import javax.inject.Inject

class TinkStringCipher @Inject constructor(context: Context) : StringCipher {
    private val aead: bn.c
    /**
     * Decryption must use the same empty associated data that encryption used.
     */
    private val associatedData = ByteArray(0)

    init {
        val version = cn.a_2.a

        an.o_2.a("TinkDeterministicAead", dn.b())
        an.c.b(dn.c.b)
        en.c.a()
        an.o_2.a("TinkPublicKeySign", `in`.e())
        an.o_2.a("TinkPublicKeyVerify", `in`.f())
        an.c.b(`in`.h_2.c_3)

        val builder = fn.a_2.a_3()

        builder.d = false

        builder.a = fn.c(context, "keyset", "prefs")
        builder.b = fn.d_2(context, "keyset", "prefs")

        builder.e = bn.e.a
        builder.c = "android-keystore://rm_master_key"

        val manager = fn.a_2(builder)

        val handle = synchronized(manager) {
            manager.f_4.a()
        }

        val logger = bn.d_2.a
        val keyset = handle.a
        val utilFlag = an.p_2.a

        // An empty keyset is rejected before any key is checked.
        if ((keyset.p as ep.u_2<*>).size == 0) {
            throw GeneralSecurityException("empty keyset")
        }

        val primaryKeyId = keyset.n

        var primaryKeyCount = 0

        var allKeysArePublic = true

        // Validate every key and make sure there is exactly one enabled primary key
        for (key in keyset.p) {
            // Each key must have key data, a known prefix and a known status. At most one enabled
            // key may carry the primary id.
            if (key.n == null) throw GeneralSecurityException(String.format("key %d has no key data", key.q))

            else if (
                (x0_2.forNumber(key.r) ?: x0_2.UNRECOGNIZED) == x0_2.UNKNOWN_PREFIX)
                throw GeneralSecurityException(String.format("key %d has unknown prefix", key.q))

            else if (key.t() == o0_2.UNKNOWN_STATUS) throw GeneralSecurityException(String.format("key %d has unknown status", key.q))

            else if (key.t() == o0_2.ENABLED) {
                if (key.q == primaryKeyId) if (primaryKeyCount > 0) throw GeneralSecurityException("keyset contains multiple primary keys") else primaryKeyCount++
            }

            if (
                (n0_2.c.forNumber(key.s().q)
                    ?: n0_2.c.UNRECOGNIZED) != n0_2.c.ASYMMETRIC_PUBLIC)
                allKeysArePublic = false
        }

        if (primaryKeyCount != 1 && !allKeysArePublic) throw GeneralSecurityException("keyset doesn't contain a valid primary key")

        val primitives = an.l_2<Any>()

        val allKeys = primitives.a

        // Group the primitives of all enabled keys by their output prefix
        for (key in keyset.p) {
            if (key.t() == o0_2.ENABLED) {
                val keyTypeUrl = key.s().n
                val keyMaterialType = key.s().p
                val keyManager = an.o_2.b(keyTypeUrl)
                val primitiveFromKm = keyManager.a(keyMaterialType)

                // Each prefix is 5 bytes: a marker byte, 0 for LEGACY or CRUNCHY and 1 for TINK,
                // then the key id in big-endian. For example, TINK key id 1 gives 01 00 00 00 01.
                val outputPrefix = when (x0_2.forNumber(key.r) ?: x0_2.UNRECOGNIZED) {
                    x0_2.LEGACY, x0_2.CRUNCHY -> ByteBuffer.allocate(5).put(0.toByte()).putInt(key.q).array()

                    x0_2.TINK -> ByteBuffer.allocate(5).put(1.toByte()).putInt(key.q).array()

                    x0_2.RAW -> an.d_2.a

                    else -> throw GeneralSecurityException("unknown output prefix type")
                }

                key.t()
                if (x0_2.forNumber(key.r) == null) {
                    x0_2.UNKNOWN_PREFIX
                }

                val primitivePair = an.l_2.a_2<Any>(primitiveFromKm, outputPrefix)

                val id = primitivePair.b

                val clone = id?.copyOf() ?: throw NullPointerException()

                // Primitives are grouped by their prefix bytes converted to a String, so keys
                // sharing a prefix land in one list.
                val expectedKeyId = String(clone, an.l_2.c)

                // put returns the previous list. If there was one, it is replaced with a new
                // unmodifiable list that appends this pair, keeping insertion order.
                val currentKeys = allKeys.put(expectedKeyId, Collections.unmodifiableList(arrayListOf(primitivePair)))

                if (currentKeys != null) {
                    val newKeys = arrayListOf<an.l_2.a_2<Any>>()

                    newKeys.addAll(currentKeys)

                    newKeys.add(primitivePair)

                    allKeys[expectedKeyId] = Collections.unmodifiableList(newKeys)
                }

                // The enabled key whose id matches the keyset's primary id becomes the primary
                // entry.
                if (key.q == keyset.n) primitives.b = primitivePair
            }
        }

        // Construction fails unless every grouped entry is an an.a_2.
        for (keyList in allKeys.values) for (entry in keyList) if (entry.a !is an.a_2) throw GeneralSecurityException("invalid AEAD key material")

        this.aead = bn.c(primitives)

    }

    /**
     * Both directions use Base64 with NO_WRAP and the default charset, so they must run with the
     * same charset.
     */
    override fun decrypt(encrypted: String): String =
        String(aead.b(Base64.decode(encrypted, Base64.NO_WRAP), associatedData), Charset.defaultCharset())

    override fun encrypt(plainText: String): String =
        Base64.encodeToString(aead.a(plainText.toByteArray(Charset.defaultCharset()), associatedData), Base64.NO_WRAP)
}
