package app.rxutil

import androidx.annotation.RestrictTo

/**
 * Function that always returns true, with or without an argument.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AlwaysTrue : () -> Boolean, (Any) -> Boolean {
    /**
     * Both overloads ignore their input, so one instance serves either function type.
     */
    override fun invoke(): Boolean {
        return true
    }

    override fun invoke(ignored: Any): Boolean {
        return true
    }
}
