package network

/** Names an [com.valdetia.passenger.api.AppApi] call (the name its logs and errors carry). */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiName(val value: String)
