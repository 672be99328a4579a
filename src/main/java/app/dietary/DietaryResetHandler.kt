/*
 * Hands the reset action to the presenter's returnSelectionResult, casting the presenter to
 * DietaryPreferencesPresenterImpl, so any other presenter type throws.
 */
package app.dietary

import app.dietary2.DietaryPreferencesPresenterImpl

class DietaryResetHandler(
    private val fragment: SearchDietaryPreferencesFragment
) : () -> Unit {
    override fun invoke() {
        (fragment.presenter as DietaryPreferencesPresenterImpl).returnSelectionResult()
    }
}
