/*
 * Wraps the app's network requests for sign-in, OTP, profile, stores, favorite addresses, wallets
 * and transactions, each passed through apiCall, and keeps the app configuration in a shared
 * LiveData. fetchConfig pushes a loading value and then the request result into configLiveData.
 * Its overridden setValue fills the companion deliveryCategoryList, persists successful configs to
 * prefs and starts the gateways. After a successful fetch, applyExperiments assigns experiment
 * cases and stores them in prefs. The property getters at the end read fields from whatever
 * resource configLiveData currently holds.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.AppConfig
import app.common.SessionPrefs
import app.common.random
import app.emqx.initAllGateways
import app.geo.ProviderKey
import app.resources.KoinHolder
import app.resources.inject
import app.util.toLiveEvent
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.request.LoginRequestModel
import com.valdetia.passenger.data.request.OtpRequestModel
import com.valdetia.passenger.data.request.RegisterRequestModel
import com.valdetia.passenger.data.request.TransactionRequest
import com.valdetia.passenger.data.response.BaseResponseModel
import com.valdetia.passenger.data.response.Config
import com.valdetia.passenger.data.response.DeliveryCategoriesItem
import com.valdetia.passenger.data.response.Experiment
import com.valdetia.passenger.data.response.FavoriteAddress
import com.valdetia.passenger.data.response.GeoProvider
import com.valdetia.passenger.data.response.LoginResponseModel
import com.valdetia.passenger.data.response.Profile
import com.valdetia.passenger.data.response.StaticConfig
import com.valdetia.passenger.data.response.Store
import com.valdetia.passenger.data.response.TransactionListResponse
import com.valdetia.passenger.data.response.WalletsItem
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Response

class UserRepository {
    /**
     * Although lazy, this is resolved during construction because the configLiveData initializer
     * reads prefs.config. The NONE mode adds no locking around that first resolution.
     */
    val prefs: SessionPrefs by KoinHolder.koinApplication.koin.inject(mode = LazyThreadSafetyMode.NONE)

    val configLiveData: MutableLiveData<Resource<Config>> =
        object : MutableLiveData<Resource<Config>>(prefs.config?.let { Resource.success(it) }) {
            override fun setValue(resource: Resource<Config>?) {
                // Runs before super.setValue, so observers already see the updated map. Categories
                // with a null key are skipped, and entries are only added or replaced, never
                // removed, so keys from earlier configs stay.
                resource?.data?.deliveryCategories?.forEach {
                    it.key?.let { key ->
                        deliveryCategoryList[key] = it
                    }
                }
                super.setValue(resource)
                // Loading and failed resources still reach observers, but only a successful
                // resource with data overwrites prefs.config and starts the gateways.
                resource?.apply {
                    if (isSuccess && data != null) {
                        prefs.config = data
                        data?.let {
                            it.initAllGateways()
                        }
                    }
                }
                // Runs on every setValue, including loading and failure values, with whatever
                // profile that resource carries.
                if (AppConfig.isStandAlone()) {
                    YandexMetrica.setUserProfileID(resource?.data?.profile?.getCustomerIdOrId())
                }
            }
        }
    val configEvent: LiveData<Resource<Config>> = configLiveData.toLiveEvent()

    suspend fun sendOtp(phone: String?): Resource<BaseResponseModel> =
        apiCall { otp(OtpRequestModel(phone)) }

    suspend fun register(name: String?, mobile: String?, otp: String?): Resource<LoginResponseModel> =
        apiCall { register(RegisterRequestModel(phoneNumber = mobile, otp = otp, name = name)) }

    suspend fun login(mobile: String?, otp: String?): Resource<LoginResponseModel> =
        apiCall { login(LoginRequestModel(mobile, otp)) }

    suspend fun loginWithToken(token: String?): Resource<LoginResponseModel> {
        val map = HashMap<String, String?>()
        // The token is sent as the only map entry under "token", and the key is added even when
        // the token is null.
        map["token"] = token
        return apiCall { loginWithToken(map) }
    }

    suspend fun sendRegisterOtp(phone: String?): Resource<BaseResponseModel> =
        apiCall { registerOtp(OtpRequestModel(phone)) }

    fun fetchConfig(deviceId: String? = null) {
        // Launched on the main dispatcher because LiveData.setValue must be called on the main
        // thread. The job belongs to GlobalScope, so it continues after the caller goes away.
        GlobalScope.launch(Dispatchers.Main) {
            configLiveData.value = Resource.loading()
            configLiveData.value = apiCall {
                getConfig(deviceId)
            }
            // Experiments are applied only for a successful result with data and an enable flag of
            // exactly true; a null flag counts as off.
            configLiveData.value?.apply {
                if (data == null) return@apply
                if (!isSuccess) return@apply
                if (data?.experimentRoot?.enable == true) {
                    applyExperiments(data?.experimentRoot?.data?.experiments)
                }
            }
        }
    }

    suspend fun fetchWallets(): Resource<List<WalletsItem>> {
        return apiCall { getWallets() }.also {
            // A failed result is returned unchanged and leaves the config untouched.
            if (it.isSuccess) {
                // Only the DORLENO wallet counts. The cached credit is changed in place without
                // setValue, so observers are not notified and prefs keep the old balance.
                it.data?.find { wallet -> wallet.type == "DORLENO" }?.balance?.toLong()
                    ?.also { balance ->
                        configLiveData.value?.data?.credit?.apply {
                            this.balance = balance
                        }
                    }
            }
        }
    }

    // Picks a case for each experiment by a random roll in 0..100; a stored case is only re-rolled when the experiment's version grew.
    fun applyExperiments(experiments: ArrayList<Experiment>?) {
        // A null list clears every stored case. Experiments that are merely missing from a
        // non-null list keep their stored entries.
        if (experiments == null) {
            prefs.persistExperiments = null
            return
        }
        // If nothing is stored yet, cases are collected in a new map and saved on this run.
        var eligibleExperiments = prefs.persistExperiments ?: hashMapOf()
        experiments.forEach { ex ->
            val eligibleEx = eligibleExperiments?.get(ex.name)
            if (eligibleEx != null) {
                // Example: stored (2, "A") and ex.version 3 causes a re-roll; with version 2 the
                // pair is kept. If no seed range covers the new roll, the old pair also stays.
                if (eligibleEx.first < ex.version) {
                    // nextInt's upper bound is exclusive, so the roll covers 0..100. Seed ranges
                    // are inclusive, so when ranges overlap, the last match wins: a roll of 50
                    // with 0..50 → A and 50..100 → B stores B.
                    val seed = random.nextInt(0, 100 + 1)
                    ex.seeds.forEach SEED@{ es ->
                        if (seed !in es.from..es.to) return@SEED
                        eligibleExperiments?.put(ex.name, Pair(ex.version, es.case))
                    }
                }
                return@forEach
            }
            // The same roll as above, for an experiment with no stored case. No entry is added
            // when no range covers the roll.
            val seed = random.nextInt(0, 100 + 1)
            ex.seeds.forEach SEED@{ es ->
                if (seed !in es.from..es.to) return@SEED
                eligibleExperiments?.put(ex.name, Pair(ex.version, es.case))
            }
        }
        prefs.persistExperiments = eligibleExperiments
    }

    suspend fun createStore(store: Store): Resource<Store> {
        return apiCall { createStore(store) }
    }

    suspend fun editStore(store: Store): Resource<Store> {
        // A null store id makes the !! throw a NullPointerException inside the apiCall block.
        return apiCall { store.id?.let { id -> editStore(id, store) }!! }
    }

    fun getGeoProviderInfoByKey(key: ProviderKey): GeoProvider? {
        // Compares the provider string with the enum constant's name exactly. Returns null when
        // there is no static config or no provider matches.
        return staticConfig?.geoProviders?.find { it.provider == key.name }
    }

    suspend fun updateProfile(profile: Profile): Resource<Profile> {
        return apiCall { updateProfile(profile) }
    }

    suspend fun updateFavoriteAddress(
        addressId: String,
        address: FavoriteAddress
    ): Resource<FavoriteAddress> {
        return apiCall { updateFavoriteAddress(addressId, address) }
    }

    suspend fun drariZa(address: FavoriteAddress): Resource<FavoriteAddress> {
        return apiCall { drariZa(address) }
    }

    suspend fun getFavoriteAddresses(): Resource<ArrayList<FavoriteAddress>> {
        return apiCall { getFavoriteAddresses() }
    }

    suspend fun getStore(): Resource<List<Store>> {
        return apiCall { getStore() }
    }

    suspend fun getTransactions(request: TransactionRequest): Resource<TransactionListResponse> {
        return apiCall { transactionList(request) }
    }

    suspend fun deleteAddress(addressId: String): Resource<Response<Unit>> = apiCall { deleteFavoriteAddress(addressId) }

    /**
     * These getters read the current LiveData value, not prefs, so they follow each value set in
     * turn, including the loading value.
     */
    val addressList: List<FavoriteAddress>?
        get() = configLiveData.value?.data?.favoriteAddresses

    val staticConfig: StaticConfig?
        get() = configLiveData.value?.data?.staticConfig

    val customerId: String
        get() = configLiveData.value?.data?.customerId ?: ""

    val customer: Profile?
        get() = configLiveData.value?.data?.profile

    companion object {
        /**
         * A single map shared by all instances. It is filled only from configLiveData.setValue.
         */
        var deliveryCategoryList: HashMap<String, DeliveryCategoriesItem> = hashMapOf()
    }
}
