package app.network

/** Error codes the app gives failures that have no HTTP status of their own. */
enum class NetworkErrorCode(val code: Int) {
    SocketTimeOut(408)
}
