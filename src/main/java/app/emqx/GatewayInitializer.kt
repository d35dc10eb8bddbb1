package app.emqx

import com.valdetia.passenger.data.response.Config

// Registers the polling gateway and initializes the EMQX gateway
fun Config.initAllGateways() {
    // initPullingGateway is a member extension, callable only within the object's scope.
    with(ValdetiaPullingGateway) { initPullingGateway() }
    initEmqxGateway()
}
