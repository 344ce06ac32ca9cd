/*
 * Parcels one cache folder, nested in AppInfo.child; the parcel holds name, path, size, then
 * status as an int, and the Parcel constructor reads them back in that order.
 */
package com.seldenix.cleaner.fourth.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One cache folder: its name, path and total size in bytes; status is its check box.
 */
data class CacheInfo(val name: String, val path: String, val size: Long, var status: Boolean) : Parcelable {

    /**
     * Any read out of step with writeToParcel would misread every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeLong(size)
        // true is written as 1 and false as 0; any non-zero value reads back as true.
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CacheInfo> {
        override fun createFromParcel(parcel: Parcel): CacheInfo {
            return CacheInfo(parcel)
        }

        override fun newArray(size: Int): Array<CacheInfo?> {
            return arrayOfNulls(size)
        }
    }
}
