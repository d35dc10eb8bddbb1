/*
 * Pushes typed text through a 300 ms debounce into a geo search. switchMap drops the previous
 * search's source whenever a newer query settles, and blank text yields an empty success with no
 * request. The search centre is the location setLocation stored last, read when each search
 * starts.
 */
package app.search

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.base.BaseViewModel
import app.geo.GeoSearchItem
import app.repository.CommonLocationRepository
import app.repository.LocationRepository
import app.util.debounce
import com.valdetia.passenger.data.model.Resource

/** The address search: geo search results for the typed text, near the given location, and the recent places. */
class SearchAddressViewModel : BaseViewModel() {
    private var location: Location? = null
    private val query = MutableLiveData<String>()

    val prediction: LiveData<Resource<List<GeoSearchItem>>> = query.debounce(300L).switchMap { text ->
        liveData {
            if (text.isBlank()) {
                emit(Resource.success(emptyList()))
                return@liveData
            }
            emit(Resource.loading())
            // Without a location the search is centred at 0.0, 0.0, and a later setLocation does
            // not redo a search already made.
            emit(LocationRepository.searchLocation(text, location?.latitude ?: 0.0, location?.longitude ?: 0.0))
        }
    }

    val commonLocation: LiveData<List<GeoSearchItem>> = CommonLocationRepository.getUserLocation().asLiveData()

    fun setLocation(location: Location?) {
        this.location = location
    }

    fun onInputTextChanged(text: String) {
        query.value = text
    }
}
