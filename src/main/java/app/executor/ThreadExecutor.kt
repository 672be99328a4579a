/*
 * Marks an Executor as the background executor that use cases are given.
 */
package app.executor

import java.util.concurrent.Executor

interface ThreadExecutor : Executor
