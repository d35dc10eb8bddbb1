/*
 * Holds the parsed delivery categories, the cities and a default city key, which
 * toDeliveryCategories joins city by city.
 */
package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

class DeliveryCategoryResponse (
        @SerializedName("defaultCityKey")
        var defaultCity: String? = "",
        @SerializedName("deliveryCategories")
        var deliveryCategories: ArrayList<DeliveryCategoriesItem>?,
        @SerializedName("cities")
        var cities: ArrayList<City>?
)
