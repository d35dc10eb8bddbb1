/*
 * Resolves a MapModule from a Koin scope on each call, using the stored qualifier and parameters.
 */
package com.valdetia.passenger.fragments.map

import app.map.MapModule
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// Koin scope 에서 MapModule 을 꺼낸다.
class MapModuleProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?
) : () -> Any? {

	override fun invoke(): Any? {
		// The result is typed Any?, so callers must cast it back to MapModule.
		return scope.get<MapModule>(
			clazz = MapModule::class,
			qualifier = qualifier,
			parameters = parameters
		)
	}
}
