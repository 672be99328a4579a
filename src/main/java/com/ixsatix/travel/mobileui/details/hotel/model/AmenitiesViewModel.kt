/*
 * Bundles a title, a body text and a list of amenities so they can be written to and rebuilt from
 * an Android Parcel. The outer model writes its two strings, then the amenity count, then each
 * Amenity's fields inline. AmenitiesViewModelCreator reads them back in that same order and hands
 * each element to Amenity.CREATOR. A Parcel stores no field names, so every write sequence and its
 * matching read sequence must stay in step, or every later value is misread.
 */
package com.ixsatix.travel.mobileui.details.hotel.model

import android.os.Parcel
import android.os.Parcelable

class AmenitiesViewModel(
    val title: String,
    val body: String,
    val amenities: List<Amenity>
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(body)
            // The count goes before the elements so the creator knows how many Amenity records to
            // read; two amenities write 2, followed by two six-field records.
            writeInt(amenities.size)
            // Elements are written inline rather than through writeParcelable, so no class name is
            // stored and the reader must call Amenity.CREATOR directly.
            amenities.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmenitiesViewModel> = AmenitiesViewModelCreator()
    }

    class Amenity(
        val title: String,
        val body: String,
        val iconCharacter: String?,
        val isNegotiated: Boolean,
        val iconColor: String?,
        val imageUrl: String?
    ) : Parcelable {

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(this@Amenity.title)
                writeString(this@Amenity.body)
                writeString(iconCharacter)
                writeString(this@Amenity.iconColor)
                writeString(this@Amenity.imageUrl)
                // The boolean goes last as an int, 1 for true and 0 for false; the creator treats
                // any nonzero value as true.
                writeInt(if (this@Amenity.isNegotiated) 1 else 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Amenity> = AmenityCreator()
        }

        class AmenityCreator : Parcelable.Creator<Amenity> {
            /**
             * Reads in write order, not constructor order: iconColor and imageUrl come before
             * isNegotiated. The !! on title and body throws if a null string was stored.
             */
            override fun createFromParcel(parcel: Parcel): Amenity {
                return Amenity(
                    title = parcel.readString()!!,
                    body = parcel.readString()!!,
                    iconCharacter = parcel.readString(),
                    iconColor = parcel.readString(),
                    imageUrl = parcel.readString(),
                    isNegotiated = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Amenity?> {
                return arrayOfNulls(size)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Amenity) {
                return false
            }
            if (title != other.title) {
                return false
            }
            if (body != other.body) {
                return false
            }
            if (iconCharacter != other.iconCharacter) {
                return false
            }
            if (iconColor != other.iconColor) {
                return false
            }
            if (imageUrl != other.imageUrl) {
                return false
            }
            if (isNegotiated != other.isNegotiated) {
                return false
            }
            return true
        }

        /**
         * Folds each field in with the factor 31, with null strings counting as 0, so amenities
         * that are equal under equals also hash equal.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + body.hashCode()
            result = 31 * result + (iconCharacter?.hashCode() ?: 0)
            result = 31 * result + (iconColor?.hashCode() ?: 0)
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            result = 31 * result + isNegotiated.hashCode()
            return result
        }

        override fun toString(): String {
            return "Amenity(" +
                "title=$title, " +
                "body=$body, " +
                "iconCharacter=$iconCharacter, " +
                "iconColor=$iconColor, imageUrl=$imageUrl, " +
                "isNegotiated=$isNegotiated" +
                ")"
        }
    }

    class AmenitiesViewModelCreator : Parcelable.Creator<AmenitiesViewModel> {
        override fun createFromParcel(parcel: Parcel): AmenitiesViewModel {
            return AmenitiesViewModel(
                title = parcel.readString()!!,
                body = parcel.readString()!!,
                amenities = parcel.readInt().let { size ->
                    ArrayList<Amenity>(size).apply {
                        repeat(size) {
                            add(Amenity.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<AmenitiesViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
