package analytics

/**
 * The AppMetrica API key of this app: a placeholder of the shape the SDK checks (a UUID; it throws
 * on anything else) until a real key is set.
 */
object AppMetricaConfigProvider {
    const val apiKey = "00000000-0000-0000-0000-000000000000"
}
