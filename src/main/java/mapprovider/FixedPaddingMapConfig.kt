package mapprovider

import app.map.config.MapConfig2

/** A map config whose camera fits terminals with a fixed bottom padding. */
interface FixedPaddingMapConfig : MapConfig2
