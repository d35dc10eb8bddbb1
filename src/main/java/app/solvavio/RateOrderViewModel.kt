package app.solvavio

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel

/**
 * Only holds two LiveData fields and has no behaviour of its own.
 */
class RateOrderViewModel : BaseViewModel() {
    var comment = MutableLiveData<String>()
    var afterSubmitRate = MutableLiveData<Boolean>()
}

/** The name the order list and the comment screen give it. */
typealias RatingAndCommentSharedVM = RateOrderViewModel
