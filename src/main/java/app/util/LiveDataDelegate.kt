/*
 * Property delegate that reads and writes one property of the object held in a MutableLiveData;
 * with no current value, a read gives null.
 */
package app.util

import androidx.lifecycle.MutableLiveData
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty

open class LiveDataDelegate<LD, T>(val liveData: MutableLiveData<LD>, val prop: KMutableProperty1<LD, T>) {

    open operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return liveData.value?.let { prop.get(it) }
    }

    open operator fun setValue(thisRef: Any?, property: KProperty<*>, t: T) {
        // Without a value the write is dropped; otherwise the object is mutated in place and
        // changed() is called.
        liveData.value?.let {
            prop.set(it, t)
            liveData.changed()
        }
    }
}
