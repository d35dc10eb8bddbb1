/*
 * Wraps the order web service calls in suspend functions that each return the Resource built by
 * RepositoryHelper.apiCall, and holds LiveData for the current city, delivery categories and the
 * ongoing and pending order lists. Delivery categories reload whenever the requested or live
 * location changes, and each reload also settles currentCity from the response's default city.
 * Loading an order list pushes the page into the matching LiveData. For accepted or cancelled
 * orders that have a stored registration entry, it sends timing analytics and then marks that
 * entry so later refreshes skip it.
 */
package app.repository

import android.location.Location
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.Transformations
import androidx.lifecycle.liveData
import app.analytics.EventLogger
import app.analytics.timeDifferentBetweenCreateAndAcceptOrder
import app.analytics.timeDifferentBetweenCreateAndCancelOrder
import app.common.OrderAction
import app.common.PersianDateUtils
import app.common.SessionPrefs
import app.livedata.RxCombineUtils
import app.resources.KoinHolder
import app.util.emit
import com.valdetia.passenger.data.model.CreateOrderData
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.request.CreateOrderRequestModel
import com.valdetia.passenger.data.request.NearbyRequestModel
import com.valdetia.passenger.data.request.OrderRequestData
import com.valdetia.passenger.data.request.PricingRequestModel
import com.valdetia.passenger.data.request.RateOrderRequest
import com.valdetia.passenger.data.request.UpdateOrderRequestModel
import com.valdetia.passenger.data.response.City
import com.valdetia.passenger.data.response.CreateOrderResponseModel
import com.valdetia.passenger.data.response.DeliveryCategoryResponse
import com.valdetia.passenger.data.response.FeedbackResponse
import com.valdetia.passenger.data.response.NearbyResponseModel
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.OrderStatus
import com.valdetia.passenger.data.response.PricingResponseModel
import com.valdetia.passenger.data.response.RateOrderResponse
import com.valdetia.passenger.data.response.loading.LoadingAssistant
import kotlinx.coroutines.Dispatchers
import java.util.HashMap

class OrderRepository {

    /**
     * Both dependencies are fetched from the Koin container on first access rather than when the
     * repository is built.
     */
    private val timeService: EventLogger by lazy(LazyThreadSafetyMode.NONE) {
        KoinHolder.koinApplication.koin.get()
    }
    /**
     * Session storage whose orderRegisterTimeMap holds per-order creation time and last logged
     * event, plus customerId; orderList reads and updates it.
     */
    private val orderLogRepository: SessionPrefs by lazy(LazyThreadSafetyMode.NONE) {
        KoinHolder.koinApplication.koin.get()
    }
    val createOrderData = MutableLiveData(CreateOrderData())
    /**
     * Explicitly requested location for a category lookup; a non-null live location from
     * LocationRepository wins over it in the combine below.
     */
    val deliveryCategoryRequest = MutableLiveData<Location>()
    /**
     * Filled only by orderList, when the status maps to the API string "ONGOING".
     */
    val ongoingOrderListLiveData = MutableLiveData<ArrayList<OrderResponseModel>>()
    /**
     * Filled only by orderList for PENDING pages, via postValue.
     */
    val pendingOrderListLiveData = MutableLiveData<ArrayList<OrderResponseModel>>()
    /**
     * Each new combined location (live location if non-null, otherwise the requested one) starts a
     * fresh IO block and switchMap drops the previous one. The block emits loading, fetches
     * categories, settles currentCity, then emits the fetch result whatever the city outcome.
     */
    val deliveryCategoryResponse: LiveData<Resource<DeliveryCategoryResponse>> =
        Transformations.switchMap(
            RxCombineUtils.combineLatestWith(
                deliveryCategoryRequest,
                RxCombineUtils.distinct(LocationRepository.liveLocation) { it == null })
            { a, b -> b ?: a }) { location ->
            liveData(Dispatchers.IO) {
                emit(Resource.loading())
                // اضافه کردن وضعیت لودینگ به شهر پیش‌فرض فعلی
                currentCity.postValue(Resource.loading(currentCity.value?.data))
                val result = getDeliveryCategories(location?.latitude, location?.longitude)
                // True when a city was already chosen; the find below then never matches because
                // it also requires currentCity to be empty, so an existing choice beats the server
                // default.
                var currentCityFound = (currentCity.value?.data != null)
                if (result.isSuccess) {
                    // پیدا کردن شهر پیش‌فرض
                    result.data?.cities?.find { city ->
                        city.cityKey == result.data?.defaultCity &&
                        currentCity.value?.data == null
                    }?.let {
                        currentCity.postValue(Resource.success(it))
                        currentCityFound = true
                    }
                }
                // Reached only when no city was held before and the request failed or no returned
                // city had the defaultCity key; the error carries an empty message.
                if (!currentCityFound) {
                    // در صورت خطا، به حالت خطا برگردان
                    currentCity.postValue(Resource.error(""))
                } else {
                    // Re-posts the held city as success, replacing the loading state posted above.
                    currentCity.value?.data?.let { currentCity.postValue(Resource.success(it)) }
                }
                emit(result)
            }
        }
    /**
     * Starts loading with no data, so the first category load treats it as having no chosen city.
     */
    val currentCity = MutableLiveData<Resource<City>>(Resource.loading())

    /**
     * Uses setValue, so it must run on the main thread; later category loads keep this city
     * because currentCityFound then starts true.
     */
    fun setCurrentCity(city: City) {
        
        currentCity.value = Resource.success(city)
        
    }
    /**
     * Sends the map unchanged; like the other plain wrappers, it returns whatever Resource apiCall
     * builds.
     */
    suspend fun cancelOrder(map: HashMap<String, String>): Resource<CreateOrderResponseModel> {
        return RepositoryHelper.apiCall { webService ->
            webService.cancelOrder(map)
        }
    }

    suspend fun createOrder(data: OrderRequestData): Resource<CreateOrderResponseModel> {
        return RepositoryHelper.apiCall { webService ->
            webService.createOrder(
                CreateOrderRequestModel(data)
            )
        }
    }

    /**
     * The location fill below runs whenever data is present, even if the Resource is not a
     * success, and mutates the returned City objects in place.
     */
    suspend fun getDeliveryCategories(latitude: Double?, longitude: Double?): Resource<DeliveryCategoryResponse> {
        val result = RepositoryHelper.apiCall { webService ->
            webService.getDeliveryCategoryByCity(latitude, longitude)
        }
        if (result.data != null) {
            result.data?.cities?.forEach { city -> 
                if (!city.hasLocation() && !city.cityName.isNullOrEmpty()) {
                   // Only cities with no location and a non-empty name get a location from
                   // CityLocationCache.
                   city.location = CityLocationCache.hardcodedLocationForCity(city.cityName ?: "")
                }
               
            }
        }
        return result
    }

    suspend fun getLoadingAssistant(orderId: String?): Resource<LoadingAssistant> {
        return RepositoryHelper.apiCall { webService ->
            webService.getDelivery(orderId)
        }
    }

    /**
     * time is passed into NearbyRequestModel unchanged and may be null.
     */
    suspend fun nearByBiker(
        latitude: Double,
        longitude: Double,
        time: String?
    ): Resource<ArrayList<NearbyResponseModel>> {
        return RepositoryHelper.apiCall { webService ->
            webService.nearbyBikerLocations(NearbyRequestModel(latitude, longitude, time))
        }
    }

    /**
     * Get order list
     * @param apiStatus Order status to list, sent to the API via OrderStatusMapper.toApiString()
     * @param page Page number for pagination
     */
    suspend fun orderList(
        apiStatus: OrderStatus,
        page: Int
    ): Resource<ArrayList<OrderResponseModel>> {
        // Page size is fixed at 20; ensureTargetSeconds runs on every order inside the call,
        // before the Resource is built.
        val result = RepositoryHelper.apiCall { webService ->
                webService.getOrders(OrderStatusMapper.toApiString(apiStatus), page, 20).also { orders ->
                    orders.forEach { order -> order.ensureTargetSeconds() }
                }
            }
        if (result.isSuccess) {
            // A PENDING page goes to pendingOrderListLiveData and a status mapping to "ONGOING"
            // goes to ongoingOrderListLiveData; any other status updates neither list but still
            // runs the analytics pass.
            result.data?.let { it ->
                if (apiStatus == OrderStatus.PENDING) {
                    pendingOrderListLiveData.postValue(it)
                }
               if (OrderStatusMapper.toApiString(apiStatus) == "ONGOING"){
                   ongoingOrderListLiveData.emit(it)
               }
                // Debug log of every stored registration entry's value, joined with commas.
                Log.d("ORDER_LIST", "orderList: "+ orderLogRepository.orderRegisterTimeMap.let {
                    it?.keys?.joinToString { key ->
                        it?.getValue(key).toString()
                    }
                })
                // Orders without an id are skipped because registration entries are looked up by
                // id.
                for (item in it.filter { it.id != null }) {
                    when (item.status) {
                        OrderStatus.ACCEPTED -> {
                            // Orders with no stored entry are never reported; once onComplete sets
                            // ACCEPT, the lastLogEvent check stops later refreshes from re-sending
                            // the accept event.
                            orderLogRepository.orderRegisterTimeMap?.get(item.id)?.let { logInfo ->
                                if (logInfo.lastLogEvent != OrderAction.ACCEPT) {
                                    val persianCreateDate = PersianDateUtils.convertDateStringToDateNew(item.createdAt)
                                    val persianAcceptedDate = PersianDateUtils.convertDateStringToDateNew(item.acceptedAt)
                                    // Passes the stored createTime and the device's current time
                                    // as serverAcceptedTime, along with the server's createdAt and
                                    // acceptedAt parsed by PersianDateUtils.
                                    timeService.timeDifferentBetweenCreateAndAcceptOrder(
                                        lastCreatedTime =  orderLogRepository.orderRegisterTimeMap?.get(item.id)?.createTime,
                                        serverAcceptedTime =  System.currentTimeMillis(),
                                        createdTime = persianCreateDate,
                                        acceptedTime = persianAcceptedDate,
                                        onComplete = {
                                            orderLogRepository.updateOrderLogState(item.id, OrderAction.ACCEPT)
                                        }
                                    )
                                }
                            }

                        }

                        OrderStatus.CANCELLED -> {
                            // Same once-per-state pattern as ACCEPTED, keyed on CANCEL.
                            orderLogRepository.orderRegisterTimeMap?.get(item.id)?.let { logInfo ->
                                if (logInfo.lastLogEvent != OrderAction.CANCEL) {
                                    // Uses the stored createTime rather than the server's
                                    // createdAt; missing ids or customer id appear as "N/A" in the
                                    // log message.
                                    timeService.timeDifferentBetweenCreateAndCancelOrder(
                                        serverCanceledTime =  System.currentTimeMillis(),
                                        createdTime = logInfo.createTime,
                                        logMessage = "Oid:${item.id ?: "N/A" }-Uid:${orderLogRepository.customerId ?: "N/A"}",
                                        onComplete = {
                                            orderLogRepository.updateOrderLogState(item.id, OrderAction.CANCEL)
                                        }
                                    )
                                }
                            }
                        }

                        else -> {

                        }
                    }
                }
            }

        }
        return result

    }

    /**
     * Applies ensureTargetSeconds to the single order, as orderList does for each page item.
     */
    suspend fun order(orderId: String?): Resource<OrderResponseModel> {
        return RepositoryHelper.apiCall { webService ->
            webService.getOrder(orderId).also { order -> order.ensureTargetSeconds() }
        }
    }

    suspend fun orderFeedbackReason(): Resource<FeedbackResponse> {
        return RepositoryHelper.apiCall { webService ->
            webService.orderFeedbackReason()
        }
    }

    var pricingRequestModel: PricingRequestModel? = null
    suspend fun pricing(pricingRequest : PricingRequestModel): Resource<PricingResponseModel> {
        return RepositoryHelper.apiCall { webService ->
            webService.pricing(pricingRequest)
        }
    }

    suspend fun rateOrder(rateOrderRequest: RateOrderRequest): Resource<RateOrderResponse> {
        return RepositoryHelper.apiCall { webService ->
            webService.rateOrder(rateOrderRequest)
        }
    }

    /**
     * Success carries no body, only the Resource state.
     */
    suspend fun updateOrder(updateRequest: UpdateOrderRequestModel): Resource<Unit> {
        return RepositoryHelper.apiCall { webService ->
            webService.updateOrder(updateRequest)
        }
    }
}
