/*
 * Parcelable pair of a button label and an id, used to pass action sheet buttons through intent
 * extras.
 */
package com.ixsatix.travel.mobileui.views.actionsheet

import android.os.Parcel
import android.os.Parcelable

data class ActionSheetItem(val name: String?, val id: Int) : Parcelable {
  override fun describeContents(): Int = 0

  class ItemCreator : Parcelable.Creator<ActionSheetItem> {
    override fun newArray(size: Int): Array<ActionSheetItem?> {
      return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): ActionSheetItem {
      val name = parcel.readString()
      val id = parcel.readInt()

      return ActionSheetItem(name, id)
    }
  }

  /**
   * Write order must match createFromParcel: name first, then id.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeInt(id)
  }

  companion object {
    /**
     * JvmField exposes CREATOR as the static field that Parcelable lookup requires.
     */
    @JvmField
    val CREATOR = ItemCreator()
  }
}
