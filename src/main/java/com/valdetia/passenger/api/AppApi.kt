/*
 * Declares the Retrofit endpoints the passenger app calls: its own backend for auth, profile,
 * orders, pricing, wallet, favorite addresses, stores and push registration, plus several external
 * map search and reverse-geocoding services. Backend methods carry a path that is resolved against
 * the Retrofit base URL. The map methods use @Url, so each call can target a full external
 * address. Most methods are suspend functions that return the parsed body and throw on a non-2xx
 * status, while those returning Response leave the status check to the caller. refreshToken is the
 * only method returning a Call, which the caller must execute or enqueue itself.
 */
package com.valdetia.passenger.api

import network.ApiName

import com.valdetia.passenger.data.request.BatchUpdatePay
import com.valdetia.passenger.data.request.ChargeRequestModel
import com.valdetia.passenger.data.request.CreateOrderRequestModel
import com.valdetia.passenger.data.request.EnableWalletRequest
import com.valdetia.passenger.data.request.FcmRegisterModel
import com.valdetia.passenger.data.request.LoginRequestModel
import com.valdetia.passenger.data.request.NearbyRequestModel
import com.valdetia.passenger.data.request.OtpRequestModel
import com.valdetia.passenger.data.request.PricingRequestModel
import com.valdetia.passenger.data.request.RateOrderRequest
import com.valdetia.passenger.data.request.RegisterRequestModel
import com.valdetia.passenger.data.request.TransactionRequest
import com.valdetia.passenger.data.request.UpdateOrderRequestModel
import com.valdetia.passenger.data.response.ActiveWalletResponse
import com.valdetia.passenger.data.response.BaseResponseModel
import com.valdetia.passenger.data.response.BatchUpdatePayResponse
import com.valdetia.passenger.data.response.ChargeResponseModel
import com.valdetia.passenger.data.response.CheckVersionResponse
import com.valdetia.passenger.data.response.Config
import com.valdetia.passenger.data.response.CreateOrderResponseModel
import com.valdetia.passenger.data.response.DeliveryCategoryResponse
import com.valdetia.passenger.data.response.FavoriteAddress
import com.valdetia.passenger.data.response.FeedbackResponse
import com.valdetia.passenger.data.response.LoginResponseModel
import com.valdetia.passenger.data.response.MapIrReverseResponse
import com.valdetia.passenger.data.response.NearbyResponseModel
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.PricingResponseModel
import com.valdetia.passenger.data.response.Profile
import com.valdetia.passenger.data.response.RateOrderResponse
import com.valdetia.passenger.data.response.ValdeTiaReverse
import com.valdetia.passenger.data.response.ValdeTiaSearchResponse
import com.valdetia.passenger.data.response.Store
import com.valdetia.passenger.data.response.TransactionListResponse
import com.valdetia.passenger.data.response.WalletsItem
import com.valdetia.passenger.data.response.cedar.CedarReverseResponse
import com.valdetia.passenger.data.response.cedar.CedarSearchResponse
import com.valdetia.passenger.data.response.loading.LoadingAssistant
import com.valdetia.passenger.data.response.mapDotIR.MapDotIRSearchRequestModel
import com.valdetia.passenger.data.response.mapDotIR.MapDotIrForwardGeoResponse
import com.valdetia.passenger.data.response.sMap.SmapReverseResponse
import com.valdetia.passenger.data.response.sMap.SmapSearchResponse

import java.util.ArrayList
import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit generates the implementation from these annotations, so each parameter's annotation
 * alone decides whether the argument becomes the URL, a path segment, a query parameter, a header
 * or the body.
 */
interface AppApi {
    /**
     * Because input is marked encoded, it is appended exactly as given, so the caller must
     * percent-encode it first. The url and language defaults apply whenever a Kotlin caller omits
     * those arguments.
     */
    @ApiName("sMapForwardGeo")
    @GET
    suspend fun sMapForwardGeo(
            @Url url: String = "https://reverse.geo.example/maps/api/place/autocomplete/json",
            @Query("input",encoded = true) input: String,
            @Query("location") location: String,
            @Query("language") language: String = "fa"
    ): SmapSearchResponse

    /**
     * The API key travels as a header, and Retrofit omits a header whose value is null rather than
     * sending it empty.
     */
    @ApiName("mapDotIRSearch")
    @POST
    suspend fun mapDotIRSearch(
            @Url url: String = "https://map.ir/search/autocomplete",
            @Header("x-api-key") apiKey: String?,
            @Body request: MapDotIRSearchRequestModel
    ): MapDotIrForwardGeoResponse

    @ApiName("mapDotIRReverse")
    @GET
    suspend fun mapDotIRReverse(
            @Url url: String = "https://map.ir/fast-reverse",
            @Header("x-api-key") apiKey: String?,
            @Query("lat") lat: Double,
            @Query("lon") lon: Double
    ): MapIrReverseResponse

    /**
     * This method has no default URL, so every call must pass the full endpoint. The limit and
     * distance parameters send 20 and 30 unless the caller overrides them.
     */
    @ApiName("cedarSearch")
    @GET
    suspend fun cedarSearch(
            @Url url: String,
            @Query("access_token") apiKey: String?,
            @Query("limit") limit: Int = 20,
            @Query("location") location: String,
            @Query("distance") distance: Int = 30
    ): CedarSearchResponse

    /**
     * Only the token is added as a query parameter, so the coordinates and any path must already
     * be inside url.
     */
    @ApiName("cedarReverse")
    @GET
    suspend fun cedarReverse(
            @Url url: String,
            @Query("access_token") apiKey: String?
    ): CedarReverseResponse

    @ApiName("pricing")
    @POST("v1/customer/order/pricing")
    suspend fun pricing(@Body request: PricingRequestModel): PricingResponseModel

    @ApiName("reverse")
    @GET("v2/geo/reverse")
    suspend fun reverse(
            @Query("latitude") latitude: Long,
            @Query("longitude") longitude: Long
    ): Void?

    @ApiName("nearbyBikerLocations")
    @POST("v1/customer/nearby_biker_locations")
    suspend fun nearbyBikerLocations(@Body request: NearbyRequestModel): ArrayList<NearbyResponseModel>

    @ApiName("createOrder")
    @POST("v1/customer/create_order")
    suspend fun createOrder(@Body request: CreateOrderRequestModel): CreateOrderResponseModel

    /**
     * The string map is serialized by the configured converter as a single flat object made of its
     * entries.
     */
    @ApiName("cancelOrder")
    @POST("v1/customer/cancel_order")
    suspend fun cancelOrder(@Body body: HashMap<String, String>): CreateOrderResponseModel

    /**
     * This returns the raw ResponseBody, so parsing it and closing it are left to the caller.
     */
    @ApiName("updateOrder")
    @PUT("v1/customer/update-order")
    suspend fun updateOrder(@Body request: UpdateOrderRequestModel): ResponseBody

    @ApiName("otp")
    @POST("v2/auth/login/otp")
    suspend fun otp(@Body request: OtpRequestModel): BaseResponseModel

    /**
     * With the default null, Retrofit leaves out the deepLink header entirely.
     */
    @ApiName("getConfig")
    @GET("v2/user/config")
    suspend fun getConfig( @Header("deepLink") deepLink:String?=null): Config

    @ApiName("login")
    @POST("v2/auth/login")
    suspend fun login(@Body request: LoginRequestModel): LoginResponseModel

    /**
     * This sends the same PUT as updateProfile; the two differ only in how the response is parsed,
     * here as a list.
     */
    @ApiName("setProfile")
    @PUT("v2/user/profile")
    suspend fun setProfile(@Body profile: Profile): ArrayList<Profile>

    @ApiName("updateProfile")
    @PUT("v2/user/profile")
    suspend fun updateProfile(@Body profile: Profile): Profile

    @ApiName("registerOtp")
    @POST("v2/auth/register/otp")
    suspend fun registerOtp(@Body request: OtpRequestModel): BaseResponseModel

    @ApiName("register")
    @POST("v2/auth/register")
    suspend fun register(@Body request: RegisterRequestModel): LoginResponseModel

    @ApiName("orderFeedbackReason")
    @GET("v1/customer/feedback/bike")
    suspend fun orderFeedbackReason(): FeedbackResponse

    @ApiName("rateOrder")
    @POST("v1/customer/rate_order")
    suspend fun rateOrder(@Body request: RateOrderRequest): RateOrderResponse

    /**
     * This hits the same endpoint as loginWithToken but returns an unexecuted Call, so it can be
     * run outside a coroutine.
     */
    @ApiName("refreshToken")
    @POST("v2/auth/token")
    fun refreshToken(@Body body: HashMap<String, String>): Call<LoginResponseModel>

    @ApiName("transactionList")
    @POST("v1/customer/transaction_history")
    suspend fun transactionList(@Body request: TransactionRequest): TransactionListResponse

    /**
     * The map allows null values, unlike refreshToken, and how a null entry is written depends on
     * the converter.
     */
    @ApiName("loginWithToken")
    @POST("v2/auth/token")
    suspend fun loginWithToken(@Body body: HashMap<String, String?>): LoginResponseModel

    /**
     * The query is appended without further encoding. A null longitude makes Retrofit drop that
     * parameter rather than send an empty value.
     */
    @ApiName("valdeTiaForwardGeo")
    @GET
    suspend fun valdeTiaForwardGeo(
            @Url url: String,
            @Query("query", encoded = true) query: String,
            @Query("latitude") latitude: Double,
            @Query("longitude") longitude: Double?
    ): ValdeTiaSearchResponse

    @ApiName("valdeTiaReverse")
    @GET
    suspend fun valdeTiaReverse(
            @Url url: String,
            @Query("latitude") latitude: Double,
            @Query("longitude") longitude: Double?
    ): ValdeTiaReverse

    @ApiName("getFavoriteAddresses")
    @GET("v2/favorite-address")
    suspend fun getFavoriteAddresses(): ArrayList<FavoriteAddress>

    /**
     * This POSTs a new entry to the favorite-address collection and returns the FavoriteAddress
     * parsed from the reply.
     */
    @ApiName("drariZa")
    @POST("v2/favorite-address")
    suspend fun drariZa(@Body favoriteAddress: FavoriteAddress): FavoriteAddress

    /**
     * With Response<Unit> the body is discarded, and a non-2xx status does not throw, so the
     * caller must check isSuccessful.
     */
    @ApiName("deleteFavoriteAddress")
    @DELETE("v2/favorite-address/{favorite_id}")
    suspend fun deleteFavoriteAddress(@Path("favorite_id") favoriteId: String): Response<Unit>

    @ApiName("updateFavoriteAddress")
    @PUT("v2/favorite-address/{favorite_id}")
    suspend fun updateFavoriteAddress(
            @Path("favorite_id") id: String,
            @Body favoriteAddress: FavoriteAddress
    ): FavoriteAddress

    @ApiName("getDelivery")
    @GET("/v2/items/templates")
    suspend fun getDelivery(@Query("deliveryCategory") deliveryCategory: String?): LoadingAssistant

    /**
     * The version code fills the path segment, so a code of 42 requests
     * /v1/native-app-version/check-version/42 with lat and lng added as query parameters.
     */
    @ApiName("checkVersion")
    @GET("/v1/native-app-version/check-version/{versionCode}")
    suspend fun checkVersion(
            @Path("versionCode") versionCode: Int,
            @Query("lat") lat: Double,
            @Query("lng") lng: Double
    ): CheckVersionResponse

    @ApiName("getOrders")
    @GET("v2/orders")
    suspend fun getOrders(
            @Query("type") orderType: String,
            @Query("pageNumber") pageNumber: Int,
            @Query("pageSize") pageSize: Int
    ): ArrayList<OrderResponseModel>

    @ApiName("getOrder")
    @GET("v2/orders/{orderId}")
    suspend fun getOrder(@Path("orderId") orderId: String?): OrderResponseModel

    @ApiName("charge")
    @POST("v2/wallet/charge")
    suspend fun charge(@Body request: ChargeRequestModel): ChargeResponseModel

    @ApiName("activeWallet")
    @POST("v2/wallet/active")
    suspend fun activeWallet(@Body request: EnableWalletRequest): ActiveWalletResponse

    @ApiName("getWallets")
    @GET("v2/wallet")
    suspend fun getWallets(): List<WalletsItem>

    /**
     * Because url has a default but precedes the required lat, lon and type, a caller that keeps
     * the default must pass those later arguments by name.
     */
    @ApiName("sMapReverse")
    @GET
    suspend fun sMapReverse(
            @Header("X-Smapp-Key") key: String?,
            @Header("X-End-User-Id") id: String,
            @Url url: String = "https://api.geo.example/reverse/v1",
            @Query("lat") lat: Double,
            @Query("lon") lon: Double?,
            @Query("type") type: String,
            @Query("display") display: Boolean = true,
            @Query("language") language: String = "fa"
    ): SmapReverseResponse

    @ApiName("batchUpdatePay")
    @POST("v1/customer/batch-update-payment-mode")
    suspend fun batchUpdatePay(@Body request: BatchUpdatePay): BatchUpdatePayResponse

    /**
     * The Response wrapper exposes the status without throwing, and the caller should close the
     * ResponseBody it receives.
     */
    @ApiName("registerFcm")
    @POST("v1/customer/native-app/notification/register_fcm")
    suspend fun registerFcm(@Body request: FcmRegisterModel): Response<ResponseBody>

    @ApiName("unregisterFcm")
    @POST("v1/biker/deregister_fcm")
    suspend fun unregisterFcm(@Body request: FcmRegisterModel): Response<ResponseBody>

    /**
     * Either coordinate may be null, in which case that query parameter is left out of the
     * request.
     */
    @ApiName("getDeliveryCategoryByCity")
    @GET("v2/delivery-category/by-city")
    suspend fun getDeliveryCategoryByCity(@Query("latitude") latitude: Double?, @Query("longitude") longitude: Double?): DeliveryCategoryResponse

    @ApiName("createStore")
    @POST("v2/stores")
    suspend fun createStore(@Body store: Store): Store

    /**
     * PATCH sends the Store as the body, and the leading slash resolves the path from the host
     * root, as in getDelivery.
     */
    @ApiName("editStore")
    @PATCH("/v2/stores/{storeId}")
    suspend fun editStore(@Path("storeId") storeId: String, @Body store: Store): Store

    @ApiName("getStore")
    @GET("/v2/stores")
    suspend fun getStore(): List<Store>

}
