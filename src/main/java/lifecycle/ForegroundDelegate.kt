package lifecycle

/**
 * AppForegroundTracker calls onColdStart, then onForeground, on the first resume.
 */
interface ForegroundDelegate {
    fun onForeground() // Called when app becomes visible/interactive (initial + resume from background)
    fun onBackground() // Called when app moves to background (UI no longer visible)
    fun onColdStart()  // Called once, right before the first foreground
}
