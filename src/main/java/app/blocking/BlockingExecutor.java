/*
 * Contract for running a task synchronously on a worker thread and handing back the task's result.
 */
package app.blocking;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface BlockingExecutor {

    public interface BlockingTask<T> {
        T execute();
    }

    <T> T runBlocking(BlockingTask<T> blockingTask);
}
