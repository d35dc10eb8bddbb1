/*
 * Holds four insets in top, left, bottom, right order, and the factories reorder their arguments
 * into it; for example, symmetric(8, 16) gives top 8, left 16, bottom 8, right 16.
 */
package app.map.model

data class Padding(
    val top: Int,
    val left: Int,
    val bottom: Int,
    val right: Int
) {

    companion object {

        fun fromLRTB(left: Int, right: Int, top: Int, bottom: Int) =
            Padding(top, left, bottom, right)

        fun symmetric(vertical: Int, horizontal: Int) =
            Padding(vertical, horizontal, vertical, horizontal)

        fun all(value: Int) = Padding(value, value, value, value)

    }

}
