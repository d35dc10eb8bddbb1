package app.util

import android.os.Parcel
import android.os.Parcelable

/**
 * Any nonzero int reads as true. writeBool stores only 1 or 0.
 */
inline fun Parcel.readBool(): Boolean = readInt() != 0
inline fun Parcel.writeBool(value: Boolean) = writeInt(if (value) 1 else 0)

/** A copy made by writing this to a parcel and reading it back with [creator]. */
fun <T : Parcelable> T.shallowCopy(creator: Parcelable.Creator<T>): T {
    val parcel = Parcel.obtain()
    try {
        writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel)
    } finally {
        parcel.recycle()
    }
}
