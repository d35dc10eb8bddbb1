package app.map.model

/** The part of a marker icon that sits on the marker's position. */
enum class AnchorPosition { CENTER, TOP, BOTTOM, LEFT, RIGHT, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }
