/*
 * Wraps a Koin ScopeDefinition in a builder DSL: factory and scoped create bean definitions for
 * the reified type and save them straight into that scope definition, while single only throws.
 */
package koin.bootstrap

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeDefinition

class ScopeDsl(val scopeDefinition: ScopeDefinition) {

    /**
     * Kind.Factory makes Koin run the definition on every resolution; Options gets false for
     * created-at-start and the caller's override flag.
     */
    inline fun <reified T : Any> factory(
        qualifier: Qualifier? = null,
        override: Boolean = false,
        noinline definition: Scope.(DefinitionParameters) -> T
    ): BeanDefinition<T> {
        val beanDefinition = BeanDefinition<T>(
            scopeDefinition,
            T::class,
            qualifier,
            definition,
            Kind.Factory,
            emptyList(),
            Options(false, override)
        )
        scopeDefinition.save(beanDefinition)
        return beanDefinition
    }

    /**
     * Kind.Single here means one instance per scope instance, not one per application.
     */
    inline fun <reified T : Any> scoped(
        qualifier: Qualifier? = null,
        override: Boolean = false,
        noinline definition: Scope.(DefinitionParameters) -> T
    ): BeanDefinition<T> {
        val beanDefinition = BeanDefinition<T>(
            scopeDefinition,
            T::class,
            qualifier,
            definition,
            Kind.Single,
            emptyList(),
            Options(false, override)
        )
        scopeDefinition.save(beanDefinition)
        return beanDefinition
    }

    /**
     * error() always throws IllegalStateException, so this never returns; scoped is the
     * replacement.
     */
    fun <T> single(
        qualifier: Qualifier? = null,
        override: Boolean = false,
        definition: Scope.(DefinitionParameters) -> T
    ): BeanDefinition<T> {
        error("Scoped definition is deprecated and has been replaced with Single scope definitions")
    }
}
