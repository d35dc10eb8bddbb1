package app.util

import android.os.Parcel

/**
 * Any nonzero int reads as true. writeBool stores only 1 or 0.
 */
inline fun Parcel.readBool(): Boolean = readInt() != 0
inline fun Parcel.writeBool(value: Boolean) = writeInt(if (value) 1 else 0)
