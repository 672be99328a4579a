package randombase

import java.util.Random

/**
 * A Kotlin [kotlin.random.Random] backed by a java.util.Random that subclasses supply (the shape of
 * the standard library's platform random, which is internal there).
 */
abstract class RandomSourceBase : kotlin.random.Random() {

    abstract fun createRandom(): Random

    override fun nextBits(bitCount: Int): Int =
        createRandom().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = createRandom().nextInt()

    override fun nextInt(until: Int): Int = createRandom().nextInt(until)

    override fun nextLong(): Long = createRandom().nextLong()

    override fun nextBoolean(): Boolean = createRandom().nextBoolean()

    override fun nextDouble(): Double = createRandom().nextDouble()

    override fun nextFloat(): Float = createRandom().nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray = array.also { createRandom().nextBytes(it) }
}
