/*
 * Function object that takes loaded preferences, copies them with the chosen temperature unit, and
 * saves the copy through the use case's repository. Input of any other type throws
 * ClassCastException.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.model.userPreferences.TemperatureUnit
import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel
import io.reactivex.Completable

class SaveTemperatureUnitFunction(
    private val useCase: SetTemperatureUnit,
    private val unit: TemperatureUnit
) : (Any?) -> Completable {
    override fun invoke(com: Any?): Completable =
        useCase.repository.saveUserPreferences((com as UserPreferencesModel).copy(temperatureUnit = unit))
}
