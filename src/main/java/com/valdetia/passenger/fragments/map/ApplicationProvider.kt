/*
 * Resolves an Application from a Koin scope each time it is called, passing along the qualifier
 * and parameters captured at construction.
 */
package com.valdetia.passenger.fragments.map

import android.app.Application
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// Koin scope 에서 Application 을 꺼낸다.
private class ApplicationProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Application {

    /**
     * Lookup happens per invoke, so the scope must hold an Application definition when called.
     */
    override fun invoke(): Application = scope.get(
        clazz = Application::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
