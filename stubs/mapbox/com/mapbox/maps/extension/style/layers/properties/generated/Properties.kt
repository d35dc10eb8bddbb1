// Stand-in for the Mapbox Maps SDK v10 (not the real one): the layer property values the project sets.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class Visibility(val value: String) { VISIBLE("visible"), NONE("none") }

enum class IconAnchor(val value: String) {
    CENTER("center"), LEFT("left"), RIGHT("right"), TOP("top"), BOTTOM("bottom"),
    TOP_LEFT("top-left"), TOP_RIGHT("top-right"), BOTTOM_LEFT("bottom-left"), BOTTOM_RIGHT("bottom-right"),
}

enum class IconTranslateAnchor(val value: String) { MAP("map"), VIEWPORT("viewport") }
