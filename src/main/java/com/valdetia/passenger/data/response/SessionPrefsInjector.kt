/*
 * Wraps a Koin scope lookup as a no-argument function that can be passed around.
 */
package com.valdetia.passenger.data.response

import app.common.SessionPrefs
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves [SessionPrefs] from the given scope when invoked.
 */
class SessionPrefsInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<SessionPrefs> {
    /**
     * Each call asks the scope again, so sharing depends on how SessionPrefs is declared.
     */
    override fun invoke(): SessionPrefs = scope.get(SessionPrefs::class, qualifier, parameters)
}
