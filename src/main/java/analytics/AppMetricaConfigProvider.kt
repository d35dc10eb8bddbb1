package analytics

/** The AppMetrica API key of this app (a placeholder until a real key is set). */
object AppMetricaConfigProvider {
    const val apiKey = "YOUR_METRICA_API_KEY"
}
