/*
 * Holds the state of the order rating screen: the chosen star value, two feedback reason lists,
 * and the result of submitting. getFeedbackReasonList fills the lists and addSelectedFeedback
 * toggles items in them. onRatingChange updates rate, and ratingDescription and userSelectRate
 * follow it. submitOrderRate builds a request from the selected ids and the current rate, then
 * publishes loading followed by the repository result. order must be assigned before submitting,
 * since the request reads order.id.
 */
package rating2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.resources.StringResources
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.request.FeedBackIds
import com.valdetia.passenger.data.request.RateOrderRequest
import com.valdetia.passenger.data.response.Feedback
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.RateOrderResponse
import kotlinx.coroutines.launch

class RatingFragmentVM: BaseViewModel(){

    lateinit var order: OrderResponseModel
    val rate = MutableLiveData(0f)

    val rateOrderResponse = MutableLiveData<Resource<RateOrderResponse>>()


    var weaknesses = arrayListOf<Feedback>()
    var strengths = arrayListOf<Feedback>()


    val ratingDescription: LiveData<Int> = rate.map {
        // Only the integer part counts: 3.7 maps to box_so_bad, while 0 or anything above 5 falls
        // back to box_normal.
        when(it.toInt()){
            1 -> StringResources.box_very_bad
            2 -> StringResources.box_bad
            3 -> StringResources.box_so_bad
            4 -> StringResources.box_normal
            5 -> StringResources.box_good
            else -> StringResources.box_normal
        }

    }

    val userSelectRate: LiveData<Boolean> = rate.map{
        it > 0
    }


    fun addSelectedFeedback(item: Feedback){
        (if (item.isWeakness) weaknesses else strengths).find {
            item.id == it.id
        }?.selected = !item.selected
    }


    fun createRateOrderRequest(rate:Float,
                               strengths:List<Int>,
                               weaknesses:List<Int>,
                               userRateText:String?
    ):RateOrderRequest{
        // Elvis binds tighter than ==, so null and empty text both send null comments;
        // whitespace-only text is sent as is.
        return if (userRateText?.length?: 0 == 0){
         RateOrderRequest(order.id,
          rating = rate.toInt(),
          comments = null,
          strengths = FeedBackIds(strengths),
          weaknesses = FeedBackIds(weaknesses)
      )
  }else{
     RateOrderRequest( order.id,
      rating = rate.toInt(),
      comments = userRateText,
      strengths = FeedBackIds(strengths),
      weaknesses = FeedBackIds(weaknesses))}

    }

    fun submitOrderRate(userRateText: String?){


        val finalRate = rate.value?: return
        // Because rate starts at 0f, this check passes with no star chosen as long as either
        // feedback list holds items.
        if (strengths.size > 0 || weaknesses.size > 0 || finalRate > 0f) {


                // A selected item with a null id makes this throw before any request is sent.
                val selectedStrengths = strengths.filter { it.selected }.map { it.id!! }
                val selectedWeakness = weaknesses.filter { it.selected }.map { it.id!! }

                val fullRatePostModel = createRateOrderRequest(
                    rate = finalRate,
                    strengths = selectedStrengths,
                    weaknesses = selectedWeakness,
                    userRateText = userRateText
                )

                viewModelScope.launch {
                    rateOrderResponse.value = Resource.loading(null)
                    rateOrderResponse.value = orderRepo.rateOrder(fullRatePostModel)
                }
            }
        }


    fun getFeedbackReasonList(){

        viewModelScope.launch {
            val response = orderRepo.orderFeedbackReason()

            if (response.isSuccess) {

                response.data?.let { feedbackResponse ->
                    weaknesses = feedbackResponse.weaknesses ?: arrayListOf()
                    weaknesses.forEach { it.isWeakness = true }
                    strengths = feedbackResponse.strengths ?: arrayListOf()
                    strengths.forEach { it.isWeakness = false }


                }
            }
        }
    }

    fun onRatingChange(rating: Float) {
        // Values whose integer part is 0, such as 0.5, are ignored, so the last stored rating is
        // kept.
        if (rating.toInt() == 0) {
            return
        }
        rate.value = rating
    }
}
