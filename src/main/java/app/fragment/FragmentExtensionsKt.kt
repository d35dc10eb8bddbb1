/*
 * Helpers that pass LiveData values to lambdas, tied to a fragment's view lifecycle or to a given
 * owner, and that run FragmentManager actions only while the fragment is added.
 */
package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

fun <T> Fragment.observe(data: LiveData<T>?, observer: (T) -> Unit) {
    data?.observe(viewLifecycleOwner, { observer(it) })
}


fun <T> observe(owner: LifecycleOwner, data: LiveData<T>?, observer: (T) -> Unit) {
    data?.observe(owner, { observer(it) })
}

fun <T> Fragment.observeNullable(data: LiveData<T>?, observer: (T?) -> Unit) {
    data?.observe(viewLifecycleOwner, { observer(it) })
}

fun Fragment.withFragmentManager(action: FragmentManager.() -> Unit) {
    // When the fragment is not added, the action is skipped, because parentFragmentManager would
    // throw.
    if (isAdded)
        action(parentFragmentManager)
}
