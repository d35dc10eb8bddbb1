/*
 * Pairs a view type with the data and optional extra bound to it.
 */
package app.ui.adapter

data class Section<Model>(var type: Int, var data: Model, var extraObject: Any? = null)
