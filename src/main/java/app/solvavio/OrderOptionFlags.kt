package app.solvavio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import app.livedata.filter

object OrderOptionFlags : BaseViewModel() {
    var orderOptionIsEdit: Boolean = false
    val addDestinationRequest = MutableLiveData<Boolean>(false)
    /**
     * Only successful configs update this. It is true when at least one favorite address is
     * listed.
     */
    val hasFavoriteAddress = userRepo.configLiveData
        .filter { it.isSuccess }
        .map { it.data?.favoriteAddresses?.size ?: 0 > 0 }

    fun hasFavoriteAddress() = hasFavoriteAddress.value ?: false
}

/** The other names the callers give these flags. */
typealias FavoriteAddressOrderOptions = OrderOptionFlags
typealias OrderSharedData = OrderOptionFlags
typealias OrderOptionsState = OrderOptionFlags
