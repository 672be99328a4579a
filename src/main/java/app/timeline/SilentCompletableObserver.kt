package app.timeline

/**
 * Completion and errors are both ignored, so a failure here leaves no trace.
 */
class SilentCompletableObserver : st.c() {
    override fun onComplete() {}

    override fun onError(e: Throwable) {}
}
