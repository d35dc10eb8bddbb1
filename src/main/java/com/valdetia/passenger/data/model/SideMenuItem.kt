/*
 * Side menu entry with integer icon and title plus a chevron flag.
 */
package com.valdetia.passenger.data.model

data class SideMenuItem(var icon: Int, var title: Int, var enableChevron: Boolean)
