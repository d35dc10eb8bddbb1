/*
 * Property delegate that returns the activity-scoped SearchAndMapSharedVM, so fragments of one
 * activity share a single instance.
 */
package com.valdetia.passenger.fragments.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KProperty
import app.solvavio.SearchAndMapSharedVM
import app.solvavio.SharedVMDelegate

/**
 * 액티비티 범위의 SearchAndMapSharedVM 을 돌려주는 delegate.
 */
internal class SearchAndMapVmDelegate(
    private val fragment: Fragment
) : SharedVMDelegate<SearchAndMapSharedVM>() {

    override fun getValue(thisRef: Any?, property: KProperty<*>): SearchAndMapSharedVM {
        // The activity is looked up on every read, so reading before attach or after detach
        // throws.
        val activity = fragment.activity ?: throw Exception("Invalid Activity")
        // Keyed by the activity, the provider returns the same instance while the activity's store
        // lives.
        val vm = ViewModelProvider(activity).get(SearchAndMapSharedVM::class.java)
        return vm ?: throw Exception("Invalid Activity")
    }
}
