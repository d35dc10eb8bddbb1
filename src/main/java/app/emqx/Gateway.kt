/*
 * Contract that GatewayManager drives: set eventListener first, then init, connect and disconnect.
 */
package app.emqx

interface Gateway {
    var eventListener: (GatewayEvent) -> Unit
    fun init()
    fun isConnected(): Boolean
    fun connect()
    fun disconnect()
}
