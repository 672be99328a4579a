package app.model

/**
 * The values a four-letter rental car type code (ACRISS, e.g. "ECMR") decodes to, one group per
 * code position (see app.travel.mapper.TripItemUseCaseModelMapper).
 */
sealed interface CarClassificationCode {

    /** Position 1: size class. */
    enum class VehicleCategory : CarClassificationCode {
        Mini, MiniElite, Economy, EconomyElite, Compact, CompactElite, Intermediate, IntermediateElite,
        Standard, StandardElite, Fullsize, FullsizeElite, Premium, PremiumElite, Luxury, LuxuryElite,
        Oversize, Special
    }

    /** Position 2: body. */
    enum class VehicleType : CarClassificationCode {
        TwoDoor, FourDoor, FiveDoor, Wagon, Van, Limousine, Sport, Convertible, Suv, Crossover, Special,
        Pickup, PassengerVan, FourWheelDrive, Cabriolet, Monospace, Recreational, Motorhome, Coupe,
        Roadster, Estate, Other
    }

    /** Position 3: transmission. */
    enum class Transmission : CarClassificationCode { Manual, Automatic, SemiAutomatic }

    /** Position 3 also gives the door count. */
    enum class Doors : CarClassificationCode { FourDoor, TwoDoor }

    /** Position 4: air conditioning. */
    enum class AirConditioning : CarClassificationCode { WithAc, WithoutAc }

    /** Position 4 also gives the fuel. */
    enum class FuelType : CarClassificationCode { Petrol, Diesel, Hybrid, Electric, Lpg, Alternative, Multi, Varied, Other }
}
