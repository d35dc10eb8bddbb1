package databinding

/** The tracking screen shows the map layout, so its binding is the map screen's. */
typealias FragmentTrackingBinding = app.databinding.MapFragmentBinding
