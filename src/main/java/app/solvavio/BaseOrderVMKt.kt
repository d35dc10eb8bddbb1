/*
 * Builds a delegate that fetches the activity-scoped order view model, so fragments of one
 * activity share one instance: EditOrderVM when editing, MapAndOrderSharedVM otherwise.
 */
package app.solvavio

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KProperty

/**
 * The edit flag is read once, when the delegate is built.
 */
fun Fragment.baseOrderVM() = baseOrderVM(OrderOptionFlags.orderOptionIsEdit)

fun Fragment.baseOrderVM(isEdit: Boolean) = object : SharedVMDelegate<BaseOrderOptionViewModel>() {
    override fun getValue(thisRef: Any?, property: KProperty<*>): BaseOrderOptionViewModel =
        ViewModelProvider(activity ?: throw Exception("Invalid Activity"))[
                when {
                    isEdit -> EditOrderVM::class.java
                    else -> MapAndOrderSharedVM::class.java
                }
        ]
}
