package app.view

/** The pin view under the name the binding adapters use. */
typealias PinIconView = app.util.PinView
