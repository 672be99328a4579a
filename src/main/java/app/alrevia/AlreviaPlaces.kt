package app.alrevia

import ap.c

/**
 * Every field defaults to null, so callers must handle a missing or null restaurant list, and all
 * nested values, themselves.
 */
data class AlreviaPlaces (

     @c("restaurants"       ) val restaurants       : List<Restaurant>? = null

) {

    /**
     * All constructor parameters have defaults, so Kotlin also gives this class a no-argument
     * constructor.
     */
    data class Restaurant (

         @c("id"                 ) val id                 : String?                    = null,
         @c("googlePlacesId"     ) val googlePlacesId     : String?                    = null,
         @c("name"               ) val name               : String?                    = null,
         @c("location"           ) val location           : Location?                  = null,
         @c("address"            ) val address            : Address?                   = null,
         @c("contacts"           ) val contacts           : Contacts?                  = null,
         @c("images"             ) val images             : Images?                    = null,
         @c("hours"              ) val placeOpeningHours  : OpeningHours?              = null,
         @c("cuisine"            ) val cuisine            : Cuisine?                   = null,
         @c("dietaryPreferences" ) val dietaryPreferences : List<DietaryPreference>?   = null,
         @c("amenities"          ) val amenities          : Amenities?                 = null

    ) {

        /**
         * Logo and main images appear twice: as Image objects with alt text, and as plain strings.
         */
        data class Images (

            @c("logoImage"    ) val logoImage    : Image? = null,
            @c("giftcard"     ) val giftcard     : Image? = null,
            @c("cuisineImage" ) val cuisineImage : Image? = null,
            @c("logo"         ) val logo         : String? = null,
            @c("main"         ) val main         : String? = null

        ) {

            data class Image (

                @c("altText" ) val altText : String? = null,
                @c("url"     ) val url     : String? = null

            )

        }

        data class Contacts (

            @c("general" ) val general : General? = null

        ) {

            data class General (

                @c("numbers" ) val numbers : Numbers? = null,
                @c("email"   ) val email   : String?  = null,
                @c("url"     ) val url     : String?  = null

            ) {

                data class Numbers (

                    @c("main" ) val main : String? = null,
                    @c("fax"  ) val fax  : String? = null

                )

            }

        }

        /**
         * street is a list of lines rather than one string, and it may be null or empty.
         */
        data class Address (

            @c("country"    ) val country    : Country?           = null,
            @c("city"       ) val city       : String?            = null,
            @c("street"     ) val street     : ArrayList<String>? = null,
            @c("postalCode" ) val postalCode : String?            = null,
            @c("state"      ) val state      : State?             = null

        ) {

            data class Country (

                @c("name" ) val name : String? = null,
                @c("iso"  ) val iso  : String? = null

            )

            data class State (

                @c("name"         ) val name         : String? = null,
                @c("abbreviation" ) val abbreviation : String? = null

            )

        }

        /**
         * Both coordinates are nullable, so check both before using a position.
         */
        data class Location (

            @c("lat" ) val latitude  : Double? = null,
            @c("lon" ) val longitude : Double? = null

        )

        data class Cuisine (

            @c("name" ) val name : String? = null

        )

        data class DietaryPreference (

            @c("name" ) val name : String? = null

        )

        /**
         * openingHours holds the "asText" lines, not structured times.
         */
        data class OpeningHours (

            @c("openNow" ) val openNow      : Boolean?           = null,
            @c("asText"  ) val openingHours : ArrayList<String>? = null

        )

        data class Amenities (

            @c("reservations" ) val reservations : Reservations? = null

        ) {

            data class Reservations (

                @c("url" ) val url : String? = null

            )

        }

    }

}
