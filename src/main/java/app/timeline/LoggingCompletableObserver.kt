package app.timeline

/**
 * Completion needs no action; only errors are passed on to qv.a_2.c.
 */
class LoggingCompletableObserver : st.c() {
    override fun onComplete() {}

    override fun onError(throwable: Throwable) {
        qv.a_2.c(throwable)
    }
}
