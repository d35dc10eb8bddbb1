/*
 * Reads a session-stored experiment value by key and turns the waiting-status value into a
 * navigation choice.
 */
package com.valdetia.passenger.data.response

import app.common.SessionPrefs
import app.resources.KoinHolder
import app.resources.inject

sealed class ExperimentType(val key: String) {
    /**
     * Resolved from the root Koin scope on first access, without synchronisation.
     */
    val prefs: SessionPrefs by KoinHolder.koinApplication.koin._scopeRegistry.rootScope
        .inject(mode = LazyThreadSafetyMode.NONE)

    val myExperiment: String? get() = prefs.checkExperiment(key)

    object Waiting : ExperimentType(Experiment.WAITING_STATUS) {
        val navigateToWaiting: Boolean
            get() = when (myExperiment) {
                Experiment.WAITING_FRAGMENT -> true
                Experiment.ONGOING_FRAGMENT -> false
                else -> false
            }
    }
}
