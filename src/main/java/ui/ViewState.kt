package ui

/** The state of a screen's content, which the web screen keeps a slot for. */
sealed interface ViewState
