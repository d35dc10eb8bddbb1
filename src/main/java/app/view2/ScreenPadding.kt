package app.view2

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

/**
 * Fills a plate-number frame with the parts of a vehicle plate: a car plate shows part A, the
 * letter, part B and the region id; a motorcycle plate its side and main numbers.
 */
class ScreenPadding private constructor() {

    class Builder {
        private var frame: ViewGroup? = null
        private var iranId: String? = null
        private var partA: String? = null
        private var partB: String? = null
        private var character: String? = null
        private var bikeSide: String? = null
        private var bikeMain: String? = null
        private var motorcycle = false

        fun viewFrame(frame: ViewGroup) = apply { this.frame = frame }
        fun iranId(id: String?) = apply { iranId = id }
        fun mainNumberPartA(part: String?) = apply { partA = part }
        fun mainNumberPartB(part: String?) = apply { partB = part }
        fun mainCharacter(character: String?) = apply { this.character = character }
        fun bikeSideNumber(number: String?) = apply { bikeSide = number }
        fun bikeMainNumber(number: String?) = apply { bikeMain = number }
        fun isMotorcycle(motorcycle: Boolean) = apply { this.motorcycle = motorcycle }

        /** The plate's zone type does not change how it is shown here. */
        @Suppress("UNUSED_PARAMETER")
        fun zoneType(type: Int) = this

        fun build(): ScreenPadding {
            frame?.let { frame ->
                frame.removeAllViews()
                val parts = if (motorcycle) listOf(bikeSide, bikeMain) else listOf(partA, character, partB, iranId)
                parts.forEach { part ->
                    frame.addView(TextView(frame.context).apply {
                        text = part
                        gravity = Gravity.CENTER
                        setPadding(8, 0, 8, 0)
                    })
                }
            }
            return ScreenPadding()
        }
    }
}
