/*
 * Returns the calling thread's shared ThreadLocalRandom instead of creating a new Random.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import randombase.RandomSourceBase

class ThreadLocalRandomSource : RandomSourceBase() {

    override fun createRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
