/*
 * Stores terminals as the current customer's common locations and exposes them as UI items. The
 * DAO and session preferences are each fetched lazily from Koin's root scope on first use.
 * insertCommonLocation filters and converts the terminals, then inserts what remains in a single
 * DAO call. getUserLocation maps the DAO's flow of the customer's locations into GeoSearchItem
 * lists.
 */
package app.repository

import app.common.SessionPrefs
import app.geo.GeoSearchItem
import app.resources.KoinHolder
import app.resources.StringResources
import app.util.strRes
import com.valdetia.passenger.data.database.daataccess.CommonLocationDao
import com.valdetia.passenger.data.database.entity.CommonLocation
import com.valdetia.passenger.data.response.TerminalsItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object CommonLocationRepository {
    private val daoLazy: Lazy<CommonLocationDao> = KoinHolder.koinApplication.koin._scopeRegistry.rootScope.let { rootScope ->
        lazy(LazyThreadSafetyMode.NONE) { rootScope.get<CommonLocationDao>(CommonLocationDao::class, null, null) }
    }

    private fun getCommonLocationDao() = daoLazy.value

    /**
     * insert common locations into table
     *
     * @param list list of new common locations
     */
    suspend fun insertCommonLocation(list: List<TerminalsItem>) {
        convertAndCheckTerminals(list)
            .also {
                // This return leaves insertCommonLocation itself, so the DAO is never called with
                // an empty batch.
                if(it.isEmpty()) return

                getCommonLocationDao().insertCommonLocation(*it.toTypedArray())
            }
    }

    private suspend fun convertAndCheckTerminals(list: List<TerminalsItem>): List<CommonLocation> {
        val terminals = mutableListOf<CommonLocation>()

        list.forEach {
            // A terminal with a null address still passes this check, since null never equals the
            // resource string.
            if (it.address?.trim() != strRes(StringResources.box_UnknownAddressText)
                && it.latitude != null && it.longitude != null
            ) {
                // A terminal is kept only when the DAO reports zero or fewer stored points near it
                // for this customer; a null customer id is queried as an empty string.
                if (getCommonLocationDao().foundPointNearby(
                        centerLat = it.latitude!!,
                        centerLong = it.longitude!!,
                        userId = getCustomerInfo().customerId ?: ""
                    ) <= 0
                ) {

                    terminals.add(
                        CommonLocation(
                            0L,
                            latitude = it.latitude,
                            longitude = it.longitude,
                            title = it.address?.let { address ->
                                if (address.indexOf("،", 1) >= 0)
                                    // The title is the text before the first '،' found from index
                                    // 1 on, so a comma at index 0 is ignored. For example, "Main
                                    // St، Block 4" gives "Main St". With no such comma, or a null
                                    // address, the title is "-".
                                    address.substring(0, address.indexOf("،", 1))
                                else
                                    "-"
                            } ?: "-",
                            address = it.address ?: "",
                            type = it.type ?: "",
                            userId = getCustomerInfo().customerId
                        )
                    )
                }
            }
        }
        return terminals
    }

    fun getUserLocation(): Flow<List<GeoSearchItem>> {
        // The customer id is read once, when the flow is built, so a later change of customer is
        // not seen by this flow.
        val commonLocation = getCommonLocationDao().getUserAllLocation(getCustomerInfo().customerId ?: "")
        return commonLocation.map {
            it.map { itemCommonLocation ->
                itemCommonLocation.toUiModel()
            }
        }
    }

    private fun getCustomerInfo(): SessionPrefs {
        return customerLazy.value
    }

    private val customerLazy: Lazy<SessionPrefs> = KoinHolder.koinApplication.koin._scopeRegistry.rootScope.let { rootScope ->
        lazy(LazyThreadSafetyMode.NONE) { rootScope.get<SessionPrefs>(SessionPrefs::class, null, null) }
    }
}
