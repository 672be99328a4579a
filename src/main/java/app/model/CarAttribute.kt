package app.model

/**
 * One attribute of a rental car as the detail screen labels it (see app.bradedor.CarAttributeLabels):
 * its size class, body, transmission, drive, fuel, or a yes/no value such as air conditioning.
 */
sealed interface CarAttribute {

    enum class Size : CarAttribute {
        Mini, MiniElite, Economy, EconomyElite, Compact, CompactElite, Intermediate, IntermediateElite,
        Standard, StandardElite, Fullsize, FullsizeElite, Premium, PremiumElite, Luxury, LuxuryElite,
        Oversize, Special
    }

    enum class Body : CarAttribute {
        TwoThreeDoor, TwoFourDoor, FourFiveDoor, Wagon, PassengerVan, Limousine, Sport, Convertible,
        Suv, OpenAirAllTerrain, Special, PickupRegularCab, PickupExtendedCab, SpecialOfferCar, Coupe,
        Monospace, Recreational, MotorHome, TwoWheelVehicle, Roadster, Crossover, CommercialVanTruck
    }

    enum class Transmission : CarAttribute { Manual, Automatic }

    enum class Drive : CarAttribute { Unspecified, FourWd, Awd }

    enum class Fuel : CarAttribute { Unspecified, Diesel, Hybrid, Electric, Lpg, Hydrogen, MultiFuel, Petrol, Ethanol }

    enum class YesNo : CarAttribute { Yes, No }
}
