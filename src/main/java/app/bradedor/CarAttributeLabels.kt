/*
 * Turns each CarAttribute value into a label for the user by looking up a string resource through
 * the injected Context. The single when expression covers sizes, body styles, transmissions, drive
 * types, fuels and yes/no answers. The class keeps no state beyond the Context, so labelFor can be
 * called any number of times and in any order.
 */
package app.bradedor

import android.content.Context
import app.model.CarAttribute
import com.emburse.allianz.travel.R
import javax.inject.Inject

class CarAttributeLabels @Inject constructor(private val context: Context) {
  fun labelFor(attribute: CarAttribute): String {
    // The when is the return value and has no else branch, so it must cover every case. Adding a
    // new CarAttribute case stops this from compiling until a label is added here. Each call reads
    // the resource again; nothing is cached.
    return when (attribute) {
      CarAttribute.Size.Mini -> context.getString(R.string.Mini)
      CarAttribute.Size.MiniElite -> context.getString(R.string.mini_elite)
      CarAttribute.Size.Economy -> context.getString(R.string.Economy)
      // The mapping goes by resource id. Some entries use resources named with a
      // CarRentals_CarType prefix and others use short names, but the name has no effect on the
      // text shown.
      CarAttribute.Size.EconomyElite -> context.getString(R.string.CarRentals_CarType_Size_Economy_Elite)
      CarAttribute.Size.Compact -> context.getString(R.string.Compact)
      CarAttribute.Size.CompactElite -> context.getString(R.string.compact_elite)
      CarAttribute.Size.Intermediate -> context.getString(R.string.Intermediate)
      CarAttribute.Size.IntermediateElite -> context.getString(R.string.intermediate_elite)
      CarAttribute.Size.Standard -> context.getString(R.string.Standard)
      CarAttribute.Size.StandardElite -> context.getString(R.string.standard_elite)
      CarAttribute.Size.Fullsize -> context.getString(R.string.Fullsize)
      CarAttribute.Size.FullsizeElite -> context.getString(R.string.fullsize_elite)
      CarAttribute.Size.Premium -> context.getString(R.string.Premium)
      CarAttribute.Size.PremiumElite -> context.getString(R.string.premium_elite)
      CarAttribute.Size.Luxury -> context.getString(R.string.Luxury)
      CarAttribute.Size.LuxuryElite -> context.getString(R.string.luxury_elite)
      CarAttribute.Size.Oversize -> context.getString(R.string.Oversize)
      // Size.Special uses the same resource as Body.Special below, so both show identical text.
      CarAttribute.Size.Special -> context.getString(R.string.CarRentals_CarType_Size_Special)
      CarAttribute.Body.TwoThreeDoor -> context.getString(R.string._2_3_door)
      CarAttribute.Body.TwoFourDoor -> context.getString(R.string._2_4_door)
      CarAttribute.Body.FourFiveDoor -> context.getString(R.string._4_5_door)
      CarAttribute.Body.Wagon -> context.getString(R.string.wagon_estate)
      CarAttribute.Body.PassengerVan -> context.getString(R.string.passenger_van)
      CarAttribute.Body.Limousine -> context.getString(R.string.Limousine)
      CarAttribute.Body.Sport -> context.getString(R.string.Sport)
      CarAttribute.Body.Convertible -> context.getString(R.string.Convertible)
      CarAttribute.Body.Suv -> context.getString(R.string.SUV)
      CarAttribute.Body.OpenAirAllTerrain -> context.getString(R.string.open_air_all_terrain)
      // This shares its resource with Size.Special, so editing that string changes both labels.
      CarAttribute.Body.Special -> context.getString(R.string.CarRentals_CarType_Size_Special)
      CarAttribute.Body.PickupRegularCab -> context.getString(R.string.pickup_regular_cab)
      CarAttribute.Body.PickupExtendedCab -> context.getString(R.string.pickup_extended_cab)
      // This resource is named under the Doors group, not Body; look for it by that name when
      // editing translations.
      CarAttribute.Body.SpecialOfferCar -> context.getString(R.string.CarRentals_CarType_Doors_Special_Offer_Car)
      CarAttribute.Body.Coupe -> context.getString(R.string.Coupe)
      CarAttribute.Body.Monospace -> context.getString(R.string.Monospace)
      CarAttribute.Body.Recreational -> context.getString(R.string.Recreational)
      CarAttribute.Body.MotorHome -> context.getString(R.string.motor_home)
      CarAttribute.Body.TwoWheelVehicle -> context.getString(R.string._2_wheel_vehicle)
      CarAttribute.Body.Roadster -> context.getString(R.string.Roadster)
      CarAttribute.Body.Crossover -> context.getString(R.string.Crossover)
      CarAttribute.Body.CommercialVanTruck -> context.getString(R.string.commercial_van_truck)
      CarAttribute.Transmission.Manual -> context.getString(R.string.Manual)
      CarAttribute.Transmission.Automatic -> context.getString(R.string.Automatic)
      // Drive.Unspecified and Fuel.Unspecified both use R.string.unspecified, so the two
      // attributes show the same word.
      CarAttribute.Drive.Unspecified -> context.getString(R.string.unspecified)
      CarAttribute.Drive.FourWd -> context.getString(R.string._4WD)
      CarAttribute.Drive.Awd -> context.getString(R.string.AWD)
      CarAttribute.Fuel.Unspecified -> context.getString(R.string.unspecified)
      CarAttribute.Fuel.Diesel -> context.getString(R.string.Diesel)
      CarAttribute.Fuel.Hybrid -> context.getString(R.string.Hybrid)
      CarAttribute.Fuel.Electric -> context.getString(R.string.Electric)
      CarAttribute.Fuel.Lpg -> context.getString(R.string.lpg_gas)
      CarAttribute.Fuel.Hydrogen -> context.getString(R.string.Hydrogen)
      CarAttribute.Fuel.MultiFuel -> context.getString(R.string.multi_fuel)
      CarAttribute.Fuel.Petrol -> context.getString(R.string.Petrol)
      CarAttribute.Fuel.Ethanol -> context.getString(R.string.CarRentals_CarType_Fuel_Ethanol)
      // YesNo answers use the plain Yes and No resources rather than car-specific ones.
      CarAttribute.YesNo.Yes -> context.getString(R.string.Yes)
      CarAttribute.YesNo.No -> context.getString(R.string.No)
    }
  }
}
