/*
 * Holds a star rating and two feedback lists for a rating screen, and derives a description string
 * resource and a has-rated flag from the rating. attach loads the feedback reasons through
 * orderRepo inside viewModelScope, replaces both lists and tags each item as a weakness or a
 * strength. addSelectedFeedback uses that tag to pick which list to search, so toggles do nothing
 * until the load succeeds.
 */
package rating

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.Transformations
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.repository.OrderRepository
import app.resources.StringResources
import com.valdetia.passenger.data.response.Feedback
import com.valdetia.passenger.data.response.OrderResponseModel
import kotlinx.coroutines.launch

class RatingCommentViewModel : BaseViewModel() {

    lateinit var order: OrderResponseModel
    val rate = MutableLiveData<Float>(0f)
    var weaknesses: ArrayList<Feedback> = arrayListOf()
    var strengths: ArrayList<Feedback> = arrayListOf()

    val ratingDescription: LiveData<Int> = Transformations.map(rate) {
        // toInt truncates, so 4.5 maps to 4; a rating of 0, or any value above 5, falls to
        // box_normal.
        val stringint: Int = when (it.toInt()) {
            1 -> StringResources.box_very_bad
            2 -> StringResources.box_bad
            3 -> StringResources.box_so_bad
            4 -> StringResources.box_normal
            5 -> StringResources.box_good
            else -> StringResources.box_normal
        }
        return@map stringint
    }

    val userSelectRate: LiveData<Boolean> = Transformations.map(rate) { it > 0f }

    fun onRatingChange(rate: Float) {
        this.rate.value = rate
    }

    fun addSelectedFeedback(item: Feedback) {
        (if (item.isWeakness) weaknesses else strengths).firstOrNull {
            // Items are matched by id within the list that isWeakness selects; an unknown id
            // changes nothing.
            item.id == it.id
        }?.apply {
            this.selected = !item.selected
        }
    }

    override fun attach() {
        super.attach()
        getFeedbackReasonList()
    }

    fun getFeedbackReasonList() {
        viewModelScope.launch {
            val resource = orderRepo.orderFeedbackReason()
            if (resource.isSuccess) {
                val response = resource.data
                response?.let {
                    // A null list from the response becomes an empty list.
                    weaknesses = it.weaknesses ?: arrayListOf()
                    weaknesses.forEach {
                        it.isWeakness = true
                    }
                    strengths = it.strengths ?: arrayListOf()
                    strengths.forEach {
                        it.isWeakness = false
                    }
                }
            }
        }
    }
}
