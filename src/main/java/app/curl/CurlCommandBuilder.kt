package app.curl

import okhttp3.Request
import okio.Buffer

/** Extra curl flags; none by default. */
class CurlOptions(val flags: List<String>) {
    companion object {
        val EMPTY = CurlOptions(emptyList())
    }
}

/**
 * The request as a curl command line; a body longer than [limit] bytes is cut, and [headers]
 * (name, value) pairs are added to the request's own.
 */
class CurlCommandBuilder(
    private val request: Request,
    private val limit: Long,
    private val headers: List<Pair<String, String>>,
    private val options: CurlOptions
) {
    fun build(): String {
        val parts = mutableListOf("curl")
        parts += options.flags
        parts += listOf("-X", request.method)
        (request.headers.map { it.first to it.second } + headers).forEach { (name, value) ->
            parts += listOf("-H", "\"$name: $value\"")
        }
        request.body?.let { body ->
            body.contentType()?.let { parts += listOf("-H", "\"Content-Type: $it\"") }
            val buffer = Buffer().also { body.writeTo(it) }
            parts += listOf("--data", "'" + buffer.readUtf8(minOf(limit, buffer.size)) + "'")
        }
        parts += "\"${request.url}\""
        return parts.joinToString(" ")
    }
}
