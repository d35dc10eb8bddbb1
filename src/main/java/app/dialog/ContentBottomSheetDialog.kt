package app.dialog

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ContentBottomSheetDialog {

    private var topPaddingPx: Int by TopPaddingGuard(0)
    /**
     * Same rule as the top padding. A nonzero value is kept for good, and later assignments are
     * silently dropped.
     */
    private var leftPaddingPx: Int by LeftPaddingGuard(0)
    private var rightPaddingPx: Int by RightPaddingGuard(0)

    private inner class BottomPaddingProvider : () -> Int {
        override fun invoke(): Int {
            return container?.paddingBottom ?: 0
        }
    }

    // Only lets the value change while it is still 0.
    private class TopPaddingGuard(initial: Int) : ObservableProperty<Int>(initial) {
        override fun beforeChange(
            property: KProperty<*>,
            oldValue: Int,
            newValue: Int
        ): Boolean {
            // If 0 is assigned, the value stays 0, so a later nonzero value can still be taken.
            return oldValue == 0
        }
    }
    private class LeftPaddingGuard(initial: Int) : ObservableProperty<Int>(initial) {
        override fun beforeChange(
            property: KProperty<*>,
            oldValue: Int,
            newValue: Int
        ): Boolean {
            return oldValue == 0
        }
    }

    private class RightPaddingGuard(initial: Int) : ObservableProperty<Int>(initial) {
        override fun beforeChange(
            property: KProperty<*>,
            oldValue: Int,
            newValue: Int
        ): Boolean {
            return oldValue == 0
        }
    }
}
