/*
 * Input settings for a search field; the hint defaults to empty.
 */
package com.valdetia.passenger.data.model

data class SearchFieldOptions( val imeOptions: Int, val singleLine: Boolean, val hintText: String? = "")
