package app.common

/**
 * Take care of long if-let chains
 */
inline fun <T1 : Any, T2 : Any, R : Any> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? {
    // The block runs only when every argument is non-null; a null result means either a missing
    // argument or a null returned by the block.
    return when {
        p1 != null && p2 != null -> block(p1, p2)
        else -> null
    }
}

/**
 * when we check location we should take care if latlng is null or 0.0
 */
inline fun <T1 : Double?, T2 : Double?, R : Any?> safeLocationLet(
    p1: T1?,
    p2: T2?,
    block: (T1, T2) -> R?,
): R? {
    return when {
        // Zero on either coordinate counts as missing, so points on the equator or the prime
        // meridian yield null.
        p1 != null && p1 != 0.0 && p2 != null && p2 != 0.0 -> block(p1, p2)
        else -> null
    }
}

/**
 * Take care of long if-let chains with 3 parameters
 */
inline fun <T1 : Any, T2 : Any, T3 : Any, R : Any> safeLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    block: (T1, T2, T3) -> R?,
): R? {
    return when {
        p1 != null && p2 != null && p3 != null -> block(p1, p2, p3)
        else -> null
    }
}

/**
 * Take care of long if-let chains with 4 parameters
 */
inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> safeLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    p4: T4?,
    block: (T1, T2, T3, T4) -> R?,
): R? {
    return when {
        p1 != null && p2 != null && p3 != null && p4 != null -> block(p1, p2, p3, p4)
        else -> null
    }
}

/**
 * Take care of long if-let chains with 5 parameters
 */
inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R : Any> safeLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    p4: T4?,
    p5: T5?,
    block: (T1, T2, T3, T4, T5) -> R?,
): R? {
    return when {
        p1 != null && p2 != null && p3 != null && p4 != null && p5 != null -> block(
            p1,
            p2,
            p3,
            p4,
            p5,
        )
        else -> null
    }
}

/**
 * Take care of long if-let chains with 6 parameters
 */
inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, R : Any> safeLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    p4: T4?,
    p5: T5?,
    p6: T6?,
    block: (T1, T2, T3, T4, T5, T6) -> R?,
): R? {
    // Arguments are checked left to right, and the block is skipped at the first null.
    return when {
        p1 != null && p2 != null && p3 != null && p4 != null && p5 != null && p6 != null -> block(
            p1,
            p2,
            p3,
            p4,
            p5,
            p6,
        )
        else -> null
    }
}

/** `a.safeLet(b) { a, b -> }`, as some callers write it. */
@JvmName("safeLetOn")
inline fun <T1 : Any, T2 : Any, R : Any> T1?.safeLet(p2: T2?, block: (T1, T2) -> R?): R? = safeLet(this, p2, block)

@JvmName("safeLocationLetOn")
inline fun <T1 : Double?, T2 : Double?, R : Any?> T1?.safeLocationLet(p2: T2?, block: (T1, T2) -> R?): R? =
    safeLocationLet(this, p2, block)

@JvmName("safeLetOn3")
inline fun <T1 : Any, T2 : Any, T3 : Any, R : Any> T1?.safeLet(p2: T2?, p3: T3?, block: (T1, T2, T3) -> R?): R? =
    safeLet(this, p2, p3, block)

@JvmName("safeLetOn4")
inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> T1?.safeLet(p2: T2?, p3: T3?, p4: T4?, block: (T1, T2, T3, T4) -> R?): R? =
    safeLet(this, p2, p3, p4, block)
