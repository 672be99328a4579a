package validation

import javax.inject.Inject

/**
 * Form validator injected into the add-flight presenter; the presenter itself runs the checks
 * (flight number and departure date) before a search starts.
 */
class ManualAddFormValidator @Inject constructor()
