/*
 * Holds what is shown or entered when adding a place: its name, optional location and place
 * details, photo URLs and a start-to-end time window.
 */
package addplace

import app.flight.model.AddressPresentationModel
import app.flight.model.CoordinatePresentationModel
import app.flight.model.HomeSection
import org.joda.time.DateTime

data class AddPlacePresentationModel(
    val name: String,
    val location: CoordinatePresentationModel?,
    val type: HomeSection,
    var startDateTime: DateTime,
    var endDateTime: DateTime,
    val externalId: String?,
    val phone: String?,
    val website: String?,
    val address: AddressPresentationModel?,
    val summary: String?,
    val rating: Double?,
    val userRatingsTotal: Int?,
    val descriptionText: String?,
    val copyright: String?,
    val photoUrls: List<String>,
) {
    /**
     * Names which of the two dates is being edited.
     */
    enum class DateType {
        START_DATE,
        END_DATE;
    }

    enum class ValidationError {
        FILL_IN_ALL_FIELDS,
        END_DATE_BEFORE_START_DATE
    }
}
