package app.map.config

/** Style layers whose id starts with [prefix] are the traffic layers that setTrafficEnabled switches. */
open class TrafficLayerConfig(val prefix: String) {
    object Default : TrafficLayerConfig("traffic")
}
