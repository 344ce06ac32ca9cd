/*
 * Parcels one junk-list row for passing between screens; writeToParcel and the Parcel constructor
 * must keep the same field order: applicationInfo, name, size, path, status as 0 or 1, then the
 * CacheInfo list.
 */
package com.seldenix.cleaner.fourth.bean

import android.content.pm.ApplicationInfo
import android.os.Parcel
import android.os.Parcelable

/**
 * One app (or the memory entry, which has no icon) with its junk size in bytes and its cache
 * folders; status is its check box.
 */
data class AppInfo(
    val applicationInfo: ApplicationInfo?,
    val appName: String,
    val memorySize: Long,
    val path: String,
    var status: Boolean,
    val child: MutableList<CacheInfo>
) : Parcelable {

    /**
     * Each read must mirror writeToParcel's order; the !! calls throw if a null string or list
     * comes back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ApplicationInfo::class.java.classLoader),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.createTypedArrayList(CacheInfo.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null applicationInfo is written as null and read back as null.
        parcel.writeParcelable(applicationInfo, flags)
        parcel.writeString(appName)
        parcel.writeLong(memorySize)
        parcel.writeString(path)
        parcel.writeInt(if (status) 1 else 0)
        // Read back with createTypedArrayList(CacheInfo.CREATOR) into a new mutable list.
        parcel.writeTypedList(child)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppInfo> {
        override fun createFromParcel(parcel: Parcel): AppInfo {
            return AppInfo(parcel)
        }

        override fun newArray(size: Int): Array<AppInfo?> {
            return arrayOfNulls(size)
        }
    }
}
