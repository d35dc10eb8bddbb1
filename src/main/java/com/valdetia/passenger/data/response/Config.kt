/*
 * Gson maps a configuration response onto Config using the @SerializedName keys, so the JSON
 * names, not the Kotlin property names, must match the server. Every property is nullable. Gson
 * does not run Kotlin default arguments here, so a missing key such as mapTileProvider becomes
 * null rather than empty. Helpers derive the customer id from profile and the pricing-refresh flag
 * from staticConfig.
 */
package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

data class Config(
        @SerializedName("ipg") var ipg: ArrayList<IpgItem>?,
        @SerializedName("deliveryCategories") var deliveryCategories: List<DeliveryCategoriesItem>?,
        @SerializedName("favoriteAddresses") var favoriteAddresses: List<FavoriteAddress>?,
        @SerializedName("mapTileProvider") var mapTileProvider: String? = "",
        @SerializedName("ongoingOrderEssence") var ongoingOrderEssence: List<OngoingOrderEssenceItem>?,
        @SerializedName("profile") var profile: Profile?,
        @SerializedName("wallets") var wallets: List<WalletsItem>?,
        @SerializedName("credit") var credit: Credit?,
        @SerializedName("support") var support: Support?,
        @SerializedName("pusher") var pusherConfig: PusherConfig?,
        @SerializedName("staticConfig") var staticConfig: StaticConfig?,
        @SerializedName("deepLink") var deepLink: String?,
        @SerializedName("sheypoorchi") var sheypoorchi: Sheypoorchi?,
        @SerializedName("defaultDeliveryCategory") var deliveryCategory: String?,
        @SerializedName("defaultWaiting") var defaultWaiting: WaitingGif?,
        @SerializedName("experiment") val experimentRoot: ExperimentRoot?,
        @SerializedName("waitingGifs") var waitingGifs: List<WaitingGif>?,
        @SerializedName("nearbyRadius") var nearbyRadius: Double?
) {
        /**
         * Recomputed on every read, and null whenever profile is null.
         */
        val customerId: String? get() {
                return this.profile?.getCustomerIdOrId()
        }

        // Enabled when a refresh interval is set and it is not zero
        fun isRefreshIntervalEnable(): Boolean {
                // A null staticConfig makes both safe calls null, so the result is false. An
                // interval of 0 gives false and 30000 gives true.
                return this.staticConfig?.refreshPricingInterval != null && !(this.staticConfig?.refreshPricingInterval == 0.toLong())
        }

}
