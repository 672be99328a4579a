package bravivan

import app.bravivan.SafetyPresenterFactory

/**
 * What the risk and safety presenter switches on its screen: the two place inputs, the results
 * list, the loading state and the no-data dialog.
 */
interface SwitchingView : SafetyPresenterFactory {
    fun setDepartureInputEnabled(enabled: Boolean)
    fun setArrivalInputEnabled(enabled: Boolean)
    fun setResultsVisible(visible: Boolean)
    fun setLoading(loading: Boolean)
    fun showDataNotAvailableDialog()

    /** The name the presenter uses for the no-data dialog. */
    fun showDataUnavailableDialog() = showDataNotAvailableDialog()
}
