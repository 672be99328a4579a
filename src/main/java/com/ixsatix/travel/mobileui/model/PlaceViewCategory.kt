/*
 * Models the kinds of place a screen can show as a closed family of Parcelable values. A category
 * can be a top-destination filter with an optional enum type, a data-carrying custom category, or
 * one of many fixed singleton kinds. Each subtype writes and reads its own parcel payload through
 * a matching CREATOR. The payload carries no marker for which subtype it is, so the right creator
 * must be picked some other way, for example by the class name that Parcel.writeParcelable
 * records. The shared label is never written to the parcel; each subtype rebuilds it when it is
 * constructed.
 */
package com.ixsatix.travel.mobileui.model

import android.os.Parcel
import android.os.Parcelable
import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel

/**
 * The label is a fixed string for each fixed subtype and for TopDestination, and equals the name
 * field for CustomCategory. Because the class is sealed, a when over it is only exhaustive once it
 * names every subtype, so adding a subtype makes the compiler flag every exhaustive when.
 */
sealed class PlaceViewCategory(val label: String) : Parcelable {
    /**
     * As a data class, equality and hashCode depend only on locationType, because label is a
     * base-class constructor argument and not a property declared here.
     */
    data class TopDestination(val locationType: QuadeLinEnterpriseModel.Type?) : PlaceViewCategory("TopDestination") {

        /**
         * Zero means the payload holds no file descriptors; the same is true of every
         * describeContents in this hierarchy.
         */
        override fun describeContents(): Int = 0

        /**
         * A nullable enum is written as a presence flag and then, when present, the enum
         * constant's name: null becomes [0], and a constant named N becomes [1, "N"].
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The flag lets the reader tell the two cases apart before it reads anything further,
            // so the null case adds no string to the payload.
            if (locationType == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The enum is stored by name rather than by ordinal, so reordering the enum's
                // constants does not change what is read back. Renaming or removing a constant
                // breaks reading of parcels written under the old name.
                dest.writeString(locationType.name)
            }
        }

        /**
         * Naming the companion object CREATOR makes Kotlin emit a static field called CREATOR on
         * TopDestination, which is the static creator field that Android looks up by reflection.
         */
        companion object CREATOR : Parcelable.Creator<TopDestination> {
            /**
             * Reads in the same order writeToParcel wrote. A 0 flag gives a null type without
             * reading a string; any other value reads a name. valueOf throws
             * IllegalArgumentException if the name matches no constant, and the !! throws if the
             * string read back is null.
             */
            override fun createFromParcel(parcel: Parcel): TopDestination {
                return TopDestination(
                    if (parcel.readInt() == 0)
                        null
                    else
                        QuadeLinEnterpriseModel.Type.valueOf(parcel.readString()!!)
                )
            }

            /**
             * Returns a null-filled array of the requested length, as Parcelable.Creator requires
             * for typed array support.
             */
            override fun newArray(size: Int): Array<TopDestination?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A singleton kind with no state of its own. Its payload exists only so that writing and
     * reading stay in step with each other.
     */
    object Airport : PlaceViewCategory("Airport") {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes a single placeholder int. The matching createFromParcel consumes exactly one int,
         * so the parcel's read position stays aligned for whatever follows in the same parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Airport> = object : Parcelable.Creator<Airport> {
            override fun createFromParcel(`in`: Parcel): Airport {
                // Returns the existing singleton rather than creating an instance, so identity
                // checks and when branches still match after a round trip. The readInt inside also
                // discards the placeholder, and dropping it would shift every later read by one
                // int.
                return Airport.also { `in`.readInt() }
            }

            // Unlike createFromParcel, this produces an array of nulls and does not use the
            // singleton.
            override fun newArray(size: Int): Array<Airport?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Follows the same one-placeholder-int layout as Airport: writeToParcel writes 1, and the
     * creator reads one int and returns the object itself.
     */
    object Atm : PlaceViewCategory("Atm") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Atm> = object : Parcelable.Creator<Atm> {
            override fun createFromParcel(`in`: Parcel): Atm {
                // The value read is ignored, so a parcel holding 0 or any other int at this
                // position still yields Atm, as long as exactly one int is there.
                return Atm.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<Atm?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Bar : PlaceViewCategory("Bar") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Bar> = object : Parcelable.Creator<Bar> {
            override fun createFromParcel(`in`: Parcel): Bar {
                // The lambda passed to also runs for its side effect only. Its result is dropped,
                // and also returns Bar itself.
                return Bar.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<Bar?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Cafe : PlaceViewCategory("Cafe") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Cafe> = object : Parcelable.Creator<Cafe> {
            override fun createFromParcel(`in`: Parcel): Cafe {
                // The same discard-and-return pattern applies. A maintainer who changes Cafe's
                // writeToParcel to write more or fewer values must change this read to match.
                return Cafe.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<Cafe?> {
                return arrayOfNulls(size)
            }
        }
    }

    object ConvenienceStore : PlaceViewCategory("ConvenienceStore") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ConvenienceStore> = object : Parcelable.Creator<ConvenienceStore> {
            override fun createFromParcel(`in`: Parcel): ConvenienceStore {
                // ConvenienceStore keeps the single-int layout. Removing this readInt while
                // leaving writeToParcel unchanged would leave one int unread in the parcel.
                return ConvenienceStore.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<ConvenienceStore?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A server- or config-defined category carried as plain data. Its label is the name argument,
     * so two instances that share a name share a label.
     */
    data class CustomCategory(
        val id: String,
        val sortOrder: Int,
        val name: String,
        val imageUrl: String,
        val color: String
    ) : PlaceViewCategory(name) {
        /**
         * No file descriptors are written, so this returns 0.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the five fields in constructor order, for example ("a", 3, "Bar", url, color)
         * becomes string, int, string, string, string. The creator below reads in the same order,
         * so inserting, removing or reordering a field here needs the same change there.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.id)
            dest.writeInt(this.sortOrder)
            dest.writeString(this.name)
            dest.writeString(this.imageUrl)
            dest.writeString(this.color)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CustomCategory> = object : Parcelable.Creator<CustomCategory> {
                // Each string is read with !!, so a parcel whose string slot holds null throws a
                // NullPointerException instead of producing a CustomCategory with a null field.
                // The label is rebuilt from the name read third.
                override fun createFromParcel(`in`: Parcel): CustomCategory {
                    return CustomCategory(
                        `in`.readString()!!,
                        `in`.readInt(),
                        `in`.readString()!!,
                        `in`.readString()!!,
                        `in`.readString()!!
                    )
                }

                // Returns a null-filled array of the requested size for typed array support.
                override fun newArray(size: Int): Array<CustomCategory?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Embassy uses the same single-placeholder-int parcel layout as the other fixed kinds.
     */
    object Embassy : PlaceViewCategory("Embassy") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Embassy> = object : Parcelable.Creator<Embassy> {
            override fun createFromParcel(`in`: Parcel): Embassy {
                // Returns the shared Embassy instance after consuming the one int its
                // writeToParcel wrote.
                return Embassy.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<Embassy?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * GasStation is a fixed kind with the label "GasStation" and no fields.
     */
    object GasStation : PlaceViewCategory("GasStation") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GasStation> = object : Parcelable.Creator<GasStation> {
            override fun createFromParcel(`in`: Parcel): GasStation {
                // The read keeps the parcel aligned, and the returned value is always the
                // GasStation singleton.
                return GasStation.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<GasStation?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Gym's layout is one int written and one int discarded on read.
     */
    object Gym : PlaceViewCategory("Gym") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Gym> = object : Parcelable.Creator<Gym> {
            override fun createFromParcel(`in`: Parcel): Gym {
                return Gym.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<Gym?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Hospital is a stateless singleton, so unparceling never creates a second Hospital.
     */
    object Hospital : PlaceViewCategory("Hospital") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Hospital> = object : Parcelable.Creator<Hospital> {
            override fun createFromParcel(`in`: Parcel): Hospital {
                return Hospital.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<Hospital?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Lodging is a fixed kind whose label matches its class name.
     */
    object Lodging : PlaceViewCategory("Lodging") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Lodging> = object : Parcelable.Creator<Lodging> {
            override fun createFromParcel(`in`: Parcel): Lodging {
                return Lodging.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<Lodging?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * MealDelivery and MealTakeaway are separate singletons with distinct labels, so neither
     * matches the other in a when branch or an equality check.
     */
    object MealDelivery : PlaceViewCategory("MealDelivery") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MealDelivery> = object : Parcelable.Creator<MealDelivery> {
            override fun createFromParcel(`in`: Parcel): MealDelivery {
                return MealDelivery.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<MealDelivery?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * MealTakeaway follows the same placeholder-int parcel pattern.
     */
    object MealTakeaway : PlaceViewCategory("MealTakeaway") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MealTakeaway> = object : Parcelable.Creator<MealTakeaway> {
            override fun createFromParcel(`in`: Parcel): MealTakeaway {
                return MealTakeaway.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<MealTakeaway?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Museum writes 1 and reads back one int, which it ignores.
     */
    object Museum : PlaceViewCategory("Museum") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Museum> = object : Parcelable.Creator<Museum> {
            override fun createFromParcel(`in`: Parcel): Museum {
                return Museum.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<Museum?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * NightClub is a singleton kind, so reference equality is the only equality it has.
     */
    object NightClub : PlaceViewCategory("NightClub") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NightClub> = object : Parcelable.Creator<NightClub> {
            override fun createFromParcel(`in`: Parcel): NightClub {
                return NightClub.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<NightClub?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Park has the same layout as the other fixed kinds and carries no data in its parcel.
     */
    object Park : PlaceViewCategory("Park") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Park> = object : Parcelable.Creator<Park> {
            override fun createFromParcel(`in`: Parcel): Park {
                return Park.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<Park?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Pharmacy returns its own instance from createFromParcel.
     */
    object Pharmacy : PlaceViewCategory("Pharmacy") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Pharmacy> = object : Parcelable.Creator<Pharmacy> {
            override fun createFromParcel(`in`: Parcel): Pharmacy {
                return Pharmacy.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<Pharmacy?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Police keeps the one-int layout so that mixed sequences of categories in a single parcel
     * stay aligned.
     */
    object Police : PlaceViewCategory("Police") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Police> = object : Parcelable.Creator<Police> {
            override fun createFromParcel(`in`: Parcel): Police {
                return Police.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<Police?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * RentACar is a fixed kind whose label is the string "RentACar".
     */
    object RentACar : PlaceViewCategory("RentACar") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RentACar> = object : Parcelable.Creator<RentACar> {
            override fun createFromParcel(`in`: Parcel): RentACar {
                return RentACar.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<RentACar?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Restaurant writes one placeholder int, and its creator consumes exactly one.
     */
    object Restaurant : PlaceViewCategory("Restaurant") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Restaurant> = object : Parcelable.Creator<Restaurant> {
            override fun createFromParcel(`in`: Parcel): Restaurant {
                return Restaurant.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<Restaurant?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * ShoppingMall is a fixed singleton kind with no state.
     */
    object ShoppingMall : PlaceViewCategory("ShoppingMall") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ShoppingMall> = object : Parcelable.Creator<ShoppingMall> {
            override fun createFromParcel(`in`: Parcel): ShoppingMall {
                return ShoppingMall.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<ShoppingMall?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * SubwayStation, TrainStation and TransitStation are separate singletons, so code that treats
     * them as one group has to name all three.
     */
    object SubwayStation : PlaceViewCategory("SubwayStation") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SubwayStation> = object : Parcelable.Creator<SubwayStation> {
            override fun createFromParcel(`in`: Parcel): SubwayStation {
                return SubwayStation.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<SubwayStation?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Supermarket follows the single-int parcel layout.
     */
    object Supermarket : PlaceViewCategory("Supermarket") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Supermarket> = object : Parcelable.Creator<Supermarket> {
            override fun createFromParcel(`in`: Parcel): Supermarket {
                return Supermarket.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<Supermarket?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * TaxiStand ignores the int it reads and returns itself.
     */
    object TaxiStand : PlaceViewCategory("TaxiStand") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TaxiStand> = object : Parcelable.Creator<TaxiStand> {
            override fun createFromParcel(`in`: Parcel): TaxiStand {
                return TaxiStand.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<TaxiStand?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * TouristAttraction is a fixed kind labelled with its class name.
     */
    object TouristAttraction : PlaceViewCategory("TouristAttraction") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TouristAttraction> = object : Parcelable.Creator<TouristAttraction> {
            override fun createFromParcel(`in`: Parcel): TouristAttraction {
                return TouristAttraction.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<TouristAttraction?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * TrainStation is a singleton with the same parcel pattern as the other fixed kinds.
     */
    object TrainStation : PlaceViewCategory("TrainStation") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TrainStation> = object : Parcelable.Creator<TrainStation> {
            override fun createFromParcel(`in`: Parcel): TrainStation {
                return TrainStation.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<TrainStation?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * TransitStation is a singleton distinct from TrainStation and SubwayStation.
     */
    object TransitStation : PlaceViewCategory("TransitStation") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TransitStation> = object : Parcelable.Creator<TransitStation> {
            override fun createFromParcel(`in`: Parcel): TransitStation {
                return TransitStation.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<TransitStation?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Unknown is an ordinary fixed kind with the label "Unknown". Nothing in this hierarchy maps
     * unrecognised input to it automatically.
     */
    object Unknown : PlaceViewCategory("Unknown") {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Like every other object here, Unknown writes the placeholder 1. The framework does not
         * check this value, and the creator below does not check it either.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {
            // Returns the Unknown singleton after consuming its single int, which completes the
            // symmetric read for the last subtype.
            override fun createFromParcel(`in`: Parcel): Unknown {
                return Unknown.also { `in`.readInt() }
            }

            override fun newArray(size: Int): Array<Unknown?> {
                return arrayOfNulls(size)
            }
        }
    }
}
