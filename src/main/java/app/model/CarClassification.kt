package app.model

/**
 * A rental car type code decoded into its parts; a part whose letter is unknown is null.
 */
data class CarClassification(
    val category: CarClassificationCode.VehicleCategory?,
    val vehicleType: CarClassificationCode.VehicleType?,
    val transmission: CarClassificationCode.Transmission?,
    val doors: CarClassificationCode.Doors?,
    val airConditioning: CarClassificationCode.AirConditioning?,
    val fuel: CarClassificationCode.FuelType?
)
