/*
 * Keeps this MediatorLiveData and its mirror in step both ways: a value set on either side is
 * copied to the other, cast between the type parameters.
 */
package app.util

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

class MirroredLiveData<T1, T2>(private val mirror: MutableLiveData<T1>) : MediatorLiveData<T2>() {
    /**
     * True while a copy is in progress, so that copy's setValue or source callback does not send
     * the value back again.
     */
    private var isDispatching = false

    init {
        addSource(mirror) { value: T1? ->
            if (!isDispatching) {
                isDispatching = true
                // A null from the mirror is not copied.
                value?.let { newValue: T1 ->
                    setValue(newValue as T2)
                }
                isDispatching = false
            }
        }
    }

    override fun setValue(value: T2) {
        super.setValue(value)
        if (!isDispatching) {
            isDispatching = true
            mirror.value = value as? T1
            isDispatching = false
        }
    }
}
