/*
 * Shows one City in a list, marking it selected when it equals the city given at construction, and
 * hands the bound city to the onClick lambda when tapped.
 */
package app.cells

import android.annotation.SuppressLint
import android.content.Context
import app.databinding.CellCityBinding
import app.resources.LayoutIds
import app.ui.adapter.Bindable
import app.view2.BaseBindingView
import com.valdetia.passenger.data.response.City

@SuppressLint("ViewConstructor")
class CityView(
    context: Context,
    private val city: City?,
     val onClick: (City) -> Unit
) : BaseBindingView<CellCityBinding>(context), Bindable<City> {

    override fun layout() = LayoutIds.box_cell_city

    override fun onBind(model: City, position: Int, payload: Any?) {
        binding.city = model
        binding.isSelected = model == city
    }

    val selectedCity: City? get() = city

    /**
     * Returns null without invoking onClick when nothing is bound yet.
     */
    fun onClick(): Unit? = binding.city?.run { onClick.invoke(this) }
}
