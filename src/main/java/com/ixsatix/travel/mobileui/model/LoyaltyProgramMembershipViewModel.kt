/*
 * Parcels a loyalty program membership, storing the category enum by its constant name alongside
 * six strings. The companion creator rebuilds it by reading in write order.
 */
package com.ixsatix.travel.mobileui.model

import android.os.Parcel
import android.os.Parcelable
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramCategoryType

data class LoyaltyProgramMembershipViewModel(
    val id: String?,
    val loyaltyProgramId: String?,
    val loyaltyProgramName: String,
    val loyaltyProgramCompany: String?,
    val membershipNumber: String,
    val category: LoyaltyProgramCategoryType,
    val logoUrl: String?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<LoyaltyProgramMembershipViewModel> {
        /**
         * Only loyaltyProgramName, membershipNumber and the category name are asserted non-null.
         * The other four strings may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = LoyaltyProgramMembershipViewModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            LoyaltyProgramCategoryType.valueOf(parcel.readString()!!),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<LoyaltyProgramMembershipViewModel?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(loyaltyProgramId)
        out.writeString(loyaltyProgramName)
        out.writeString(loyaltyProgramCompany)
        out.writeString(membershipNumber)
        // Writing the constant's name pairs with valueOf on read, so the category is restored as
        // the same constant.
        out.writeString(category.name)
        out.writeString(logoUrl)
    }

    override fun describeContents(): Int = 0
}
