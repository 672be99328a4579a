/*
 * Runs tasks on a background thread pool behind the ThreadExecutor interface. The initializer
 * builds the pool once, with a first-in first-out LinkedBlockingQueue and a factory that names
 * each thread. execute rejects a null task and hands every other task to that pool.
 */
package app.executor

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AndroidExecutor @Inject constructor() : ThreadExecutor {
    private val executor: ThreadPoolExecutor

    init {
        val workQueue = LinkedBlockingQueue<Runnable>()
        val threadFactory = NamedThreadFactory()
        executor = ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, KEEP_ALIVE_UNIT, workQueue, threadFactory)
    }

    override fun execute(runnable: Runnable?) {
        if (runnable == null) {
            throw IllegalArgumentException("Runnable to execute cannot be null")
        }
        executor.execute(runnable)
    }

    class NamedThreadFactory : ThreadFactory {
        private var threadCount = 0

        override fun newThread(runnable: Runnable): Thread {
            // Each name is the prefix plus a running count, so the pool's threads are named
            // android_0, android_1 and so on.
            return Thread(runnable, THREAD_NAME + threadCount++)
        }
    }

    companion object {
        const val CORE_POOL_SIZE: Int = 3
        const val MAX_POOL_SIZE: Int = 5
        /**
         * Idle threads above the core size of three stop after this many seconds.
         */
        const val KEEP_ALIVE_TIME = 10L
        val KEEP_ALIVE_UNIT: TimeUnit = TimeUnit.SECONDS
        private const val THREAD_NAME = "android_"
    }
}
