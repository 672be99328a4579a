/*
 * Maps an enterprise CountryModel to the app's country model in one direction, keeping only
 * iso2Code and name; CountryListUseCase applies it to each listed country.
 */
package app.mapper2

import app.model.CountryApplicationModel
import com.ixsatix.travel.enterprise.model.CountryModel
import javax.inject.Inject

class CountryMapper @Inject constructor() {

    fun toAppModel(enterpriseModel: CountryModel) : CountryApplicationModel {
        return CountryApplicationModel(
                iso2Code = enterpriseModel.iso2Code,
                name = enterpriseModel.name
        )
    }

}
