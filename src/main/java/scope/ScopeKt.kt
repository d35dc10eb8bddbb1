package scope

/**
 * Looks up the scope for this object first and creates one only when none is registered under its
 * id.
 */
fun <T : Any> T.getOrCreateScope(): ue.a_2 {
    val koin = le.b_2.get()
    val scope = findScopeOrNull(koin)
    return if (scope != null) scope else createScopeFor(koin)
}

fun <T : Any> T.getScope(): ue.a_2 = getOrCreateScope()

/**
 * Identity hash keeps distinct instances of one class apart, but such hashes can still collide.
 */
fun <T : Any> T.getScopeId(): String = this::class.getFullName() + "@" + System.identityHashCode(this)

fun <T : Any> T.getScopeName(): se.d = se.d(this::class)

fun <T : Any> T.findScopeOrNull(koin: ke.a_2): ue.a_2? = koin.getScopeOrNull(getScopeId())

fun <T : Any> T.getOrCreateScope(koin: ke.a_2): ue.a_2 {
    val scopeId: String = this.getScopeId()
    val scopeOrNull = koin.getScopeOrNull(scopeId)
    return scopeOrNull ?: koin.createScope(scopeId, this.getScopeName(), this)
}

fun <T : Any> T.createScopeFor(koin: ke.a_2): ue.a_2 = koin.createScope(getScopeId(), getScopeName(), this)
