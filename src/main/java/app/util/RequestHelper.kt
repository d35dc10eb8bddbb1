package app.util

import okhttp3.Request

object RequestHelper {
    /** A request equal to [request] that can be changed without touching it. */
    fun copy(request: Request): Request = request.newBuilder().build()
}
