/*
 * Reads the name that an AppApi method declares with its EventTag annotation, found through the
 * Invocation tag that Retrofit attaches to the requests it builds.
 */
package app.network

import okhttp3.Request
import retrofit2.Invocation

/** A request's name: the [network.ApiName] of its AppApi method. */
typealias EventTag = network.ApiName

fun Request.getEventTag(): String {
    val invocation = getInvocation()
    if (invocation != null) {
        val annotation = invocation.method().getAnnotation(
            EventTag::class.java
        )
        // A Retrofit method without the annotation throws here rather than getting a default.
        annotation ?: throw IllegalStateException(
            "Missed @EventTag annotation for " + invocation.method().getName() + " method."
        )
        return annotation.value
    } else {
        return "UNKNOWN"
    }
}


fun Request.getInvocation(): Invocation? {
    return this.tag(Invocation::class.java)
}
