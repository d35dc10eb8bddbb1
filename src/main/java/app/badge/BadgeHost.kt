/*
 * Declares how a host sets its badge count or text and shows or hides the badge.
 */
package app.badge

interface BadgeHost {
    fun setBadge(count: Int = 500, text: String? = null)
    fun setBadgeVisible(visible: Boolean)
}
