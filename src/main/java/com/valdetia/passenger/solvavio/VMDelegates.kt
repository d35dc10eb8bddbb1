package com.valdetia.passenger.solvavio

import androidx.fragment.app.Fragment
import app.solvavio.SharedVMDelegate
import com.valdetia.passenger.fragments.map.MapAndOrderVmDelegate
import com.valdetia.passenger.fragments.map.SearchAndMapVmDelegate

/** The activity-scoped MapAndOrderSharedVM (TrackingFragment overrides its sharedVM with EditOrderVM). */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.sharedVMDelegate(): SharedVMDelegate<T> = MapAndOrderVmDelegate(this) as SharedVMDelegate<T>

/** The activity-scoped SearchAndMapSharedVM. */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.mapAndSearchVMDelegate(): SharedVMDelegate<T> = SearchAndMapVmDelegate(this) as SharedVMDelegate<T>
