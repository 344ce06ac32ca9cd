/*
 * Parcels one junk group together with its AppInfo rows, each of which carries its own CacheInfo
 * list, so one JunkType moves the whole nested tree at once.
 */
package com.seldenix.cleaner.fourth.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One group of the junk list (cache or memory) with its apps; size is the group's total in
 * bytes and status its check box.
 */
data class JunkType(
    val name: String,
    val appList: MutableList<AppInfo>,
    var status: Boolean,
    var size: Double
) : Parcelable {

    /**
     * Reads name, app list, status, then size, the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createTypedArrayList(AppInfo.CREATOR)!!,
        parcel.readInt() != 0,
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeTypedList(appList)
        parcel.writeInt(if (status) 1 else 0)
        // Unlike the Long sizes of AppInfo and CacheInfo, the group total is a Double.
        parcel.writeDouble(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JunkType> {
        override fun createFromParcel(parcel: Parcel): JunkType {
            return JunkType(parcel)
        }

        override fun newArray(size: Int): Array<JunkType?> {
            return arrayOfNulls(size)
        }
    }
}
