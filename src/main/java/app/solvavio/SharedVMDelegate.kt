package app.solvavio

import kotlin.properties.ReadOnlyProperty

/** A property delegate that hands a screen the view model it shares with other screens. */
abstract class SharedVMDelegate<T> : ReadOnlyProperty<Any?, T>
