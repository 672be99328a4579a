package host

/**
 * A screen's presenter: the screen starts it when it becomes visible and stops it when it leaves
 * the foreground. Presenters with nothing to start or stop keep these empty defaults.
 */
interface BasePresenter {
    fun start() {}

    fun stop() {}
}
