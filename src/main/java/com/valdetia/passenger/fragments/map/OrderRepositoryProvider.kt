/*
 * Resolves an OrderRepository from a Koin scope each time it is invoked, passing along the
 * qualifier and parameters captured at construction.
 */
package com.valdetia.passenger.fragments.map

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import app.repository.OrderRepository

// Koin scope 에서 OrderRepository 를 꺼낸다.
private class OrderRepositoryProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> OrderRepository? {

    /**
     * Callers see a nullable type, but get whatever the scope resolves.
     */
    override fun invoke(): OrderRepository? = scope.get<OrderRepository>(
        clazz = OrderRepository::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
