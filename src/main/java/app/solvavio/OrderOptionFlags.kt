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

    // A mapped LiveData has a value only while observed; kept observed so hasFavoriteAddress() can read it.
    init { hasFavoriteAddress.observeForever {} }

    fun hasFavoriteAddress() = hasFavoriteAddress.value ?: false
}

/** The other names the callers give these flags. */
typealias FavoriteAddressOrderOptions = OrderOptionFlags
typealias OrderSharedData = OrderOptionFlags
typealias OrderOptionsState = OrderOptionFlags
