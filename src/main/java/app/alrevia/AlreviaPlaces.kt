/*
 * Describes the JSON shape of a list of restaurants so that Gson can map a response into nested
 * Kotlin objects, one class per JSON object. Each @SerializedName ties a property to its JSON key,
 * so a Kotlin name can differ from the key. Every property is nullable and defaults to null, so a
 * missing key leaves null behind, and callers must null-check at every level of nesting.
 */
package app.alrevia

import com.google.gson.annotations.SerializedName

/**
 * When the "restaurants" key is missing, restaurants is null rather than an empty list.
 */
data class AlreviaPlaces (

     @SerializedName("restaurants"       ) val restaurants       : List<Restaurant>? = null

) {

    /**
     * One restaurant entry. The "hours" key is read into placeOpeningHours, not into a property
     * named hours.
     */
    data class Restaurant (

         @SerializedName("id"                 ) val id                 : String?                    = null,
         @SerializedName("googlePlacesId"     ) val googlePlacesId     : String?                    = null,
         @SerializedName("name"               ) val name               : String?                    = null,
         @SerializedName("location"           ) val location           : Location?                  = null,
         @SerializedName("address"            ) val address            : Address?                   = null,
         @SerializedName("contacts"           ) val contacts           : Contacts?                  = null,
         @SerializedName("images"             ) val images             : Images?                    = null,
         @SerializedName("hours"              ) val placeOpeningHours  : OpeningHours?              = null,
         @SerializedName("cuisine"            ) val cuisine            : Cuisine?                   = null,
         @SerializedName("dietaryPreferences" ) val dietaryPreferences : List<DietaryPreference>?   = null,
         @SerializedName("amenities"          ) val amenities          : Amenities?                 = null

    ) {

        /**
         * Holds images in two forms: logoImage, giftcard and cuisineImage are objects with a url
         * and alt text, while logo and main are plain strings.
         */
        data class Images (

            @SerializedName("logoImage"    ) val logoImage    : Image? = null,
            @SerializedName("giftcard"     ) val giftcard     : Image? = null,
            @SerializedName("cuisineImage" ) val cuisineImage : Image? = null,
            @SerializedName("logo"         ) val logo         : String? = null,
            @SerializedName("main"         ) val main         : String? = null

        ) {

            data class Image (

                @SerializedName("altText" ) val altText : String? = null,
                @SerializedName("url"     ) val url     : String? = null

            )

        }

        data class Contacts (

            @SerializedName("general" ) val general : General? = null

        ) {

            /**
             * Reaching the main phone number means going through contacts, general and numbers,
             * and any of them may be null.
             */
            data class General (

                @SerializedName("numbers" ) val numbers : Numbers? = null,
                @SerializedName("email"   ) val email   : String?  = null,
                @SerializedName("url"     ) val url     : String?  = null

            ) {

                data class Numbers (

                    @SerializedName("main" ) val main : String? = null,
                    @SerializedName("fax"  ) val fax  : String? = null

                )

            }

        }

        /**
         * street is a list, so one address can hold several street lines. country and state are
         * objects rather than plain text.
         */
        data class Address (

            @SerializedName("country"    ) val country    : Country?           = null,
            @SerializedName("city"       ) val city       : String?            = null,
            @SerializedName("street"     ) val street     : ArrayList<String>? = null,
            @SerializedName("postalCode" ) val postalCode : String?            = null,
            @SerializedName("state"      ) val state      : State?             = null

        ) {

            data class Country (

                @SerializedName("name" ) val name : String? = null,
                @SerializedName("iso"  ) val iso  : String? = null

            )

            data class State (

                @SerializedName("name"         ) val name         : String? = null,
                @SerializedName("abbreviation" ) val abbreviation : String? = null

            )

        }

        /**
         * The JSON keys "lat" and "lon" fill latitude and longitude.
         */
        data class Location (

            @SerializedName("lat" ) val latitude  : Double? = null,
            @SerializedName("lon" ) val longitude : Double? = null

        )

        data class Cuisine (

            @SerializedName("name" ) val name : String? = null

        )

        data class DietaryPreference (

            @SerializedName("name" ) val name : String? = null

        )

        /**
         * The "asText" key fills openingHours as a list of strings. openNow is a separate flag,
         * and nothing here checks the two against each other.
         */
        data class OpeningHours (

            @SerializedName("openNow" ) val openNow      : Boolean?           = null,
            @SerializedName("asText"  ) val openingHours : ArrayList<String>? = null

        )

        data class Amenities (

            @SerializedName("reservations" ) val reservations : Reservations? = null

        ) {

            /**
             * A null amenities, reservations or url all mean that no reservation link is
             * available.
             */
            data class Reservations (

                @SerializedName("url" ) val url : String? = null

            )

        }

    }

}
