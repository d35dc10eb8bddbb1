package app.solvavio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.valdetia.passenger.data.model.Location
import com.valdetia.passenger.data.response.FavoriteAddress

/**
 * Hands the place chosen in the address search back to the map screens; a screen clears it once
 * it has moved there.
 */
class SearchAndMapSharedVM : BaseViewModel() {
    private val selected = MutableLiveData<Location?>()
    val selectedLocationLiveData: LiveData<Location?> = selected

    var selectedLocation: Location?
        get() = selected.value
        set(value) {
            selected.value = value
        }

    /** The favourite address the chosen place came from, if any. */
    var addressWithLocation: FavoriteAddress? = null
}
