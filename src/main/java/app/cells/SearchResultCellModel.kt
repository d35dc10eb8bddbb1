/*
 * Holds the data for the search results title row; the engine name defaults to a localized string.
 */
package app.cells

import app.resources.StringResources
import app.util.strRes

data class SearchResultCellModel(
    val title: String,
    val showPowerBy: Boolean,
    val searchEngineName: String =
        strRes(StringResources.box_default_search_engin_name)
)
