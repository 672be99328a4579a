package app.promotion.location

import host.SnoozeOptionHost

/**
 * View side of the promotion location screen, typed to its presenter contract.
 */
interface QuadeLinView: SnoozeOptionHost<QuadeLinContract> {
    /** Shows the generic error dialog (the location could not be loaded). */
    fun showErrorDialog()

    /** Shows or hides the loading dialog. */
    fun setLoading(loading: Boolean)

}
