/*
 * Gives each object its own Koin scope, identified by class name plus identity hash and qualified
 * by its class type; existing scopes are looked up before any new one is created.
 */
package scope

import org.koin.core.Koin
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

fun <T : Any> T.getOrCreateScope(): Scope {
    // This overload reads Koin from le.b_2; the overload below takes it as a parameter instead.
    val koin = le.b_2.get()
    val scope = findScopeOrNull(koin)
    return if (scope != null) scope else createScopeFor(koin)
}

fun <T : Any> T.getScope(): Scope = getOrCreateScope()

/**
 * For example, an app.Foo instance with identity hash 12345 gets the id app.Foo@12345.
 */
fun <T : Any> T.getScopeId(): String = this::class.getFullName() + "@" + System.identityHashCode(this)

fun <T : Any> T.getScopeName(): TypeQualifier = TypeQualifier(this::class)

fun <T : Any> T.findScopeOrNull(koin: Koin): Scope? = koin.getScopeOrNull(getScopeId())

fun <T : Any> T.getOrCreateScope(koin: Koin): Scope {
    val scopeId: String = this.getScopeId()
    val scopeOrNull = koin.getScopeOrNull(scopeId)
    return scopeOrNull ?: koin.createScope(scopeId, this.getScopeName(), this)
}

fun <T : Any> T.createScopeFor(koin: Koin): Scope = koin.createScope(getScopeId(), getScopeName(), this)
