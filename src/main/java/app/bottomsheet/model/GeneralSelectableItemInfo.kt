/*
 * Holds the options, preselected index and texts for a selection list; the button label falls back
 * to the shared confirm string.
 */
package app.bottomsheet.model

import android.content.Context
import app.resources.StringResources
import app.util.strRes

data class GeneralSelectableItemInfo<T>(
    var items: List<SelectableItem<T>> = emptyList(),
    var defaultIndex: Int = 0,
    var titleString:String = "",
    var buttonTitle: String? = null
) {
    fun buttonStr(context: Context): String = buttonTitle ?: strRes(StringResources.box_confirm)
}
