/*
 * Property delegate that returns the activity-scoped MapAndOrderSharedVM, so fragments of one
 * activity share a single instance.
 */
package com.valdetia.passenger.fragments.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KProperty
import app.solvavio.MapAndOrderSharedVM
import app.solvavio.SharedVMDelegate

/**
 * 액티비티 범위의 MapAndOrderSharedVM 을 돌려주는 delegate.
 */
internal class MapAndOrderVmDelegate(
	private val fragment: Fragment
) : SharedVMDelegate<MapAndOrderSharedVM>() {

	override fun getValue(thisRef: Any?, property: KProperty<*>): MapAndOrderSharedVM {
		// The activity is looked up on every read, so reading before attach or after detach
		// throws.
		val activity = fragment.activity ?: throw Exception("Invalid Activity")
		// Keyed by the activity, the provider hands back the same instance while the activity's
		// store lives.
		val vm = ViewModelProvider(activity).get(MapAndOrderSharedVM::class.java)
		return vm ?: throw Exception("Invalid Activity")
	}
}
