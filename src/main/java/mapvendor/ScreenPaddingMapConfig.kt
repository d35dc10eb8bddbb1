package mapvendor

import app.map.config.MapConfig2

/** A map config whose camera fits terminals inside the screen's free area (header, footer and side views as padding). */
interface ScreenPaddingMapConfig : MapConfig2
