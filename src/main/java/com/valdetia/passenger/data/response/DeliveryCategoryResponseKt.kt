/*
 * Extension that picks the categories set up for one city.
 */
@file:JvmName("DeliveryCategoryResponseKt")

package com.valdetia.passenger.data.response

fun DeliveryCategoryResponse.toDeliveryCategories(
    cityKey: String?,
): ArrayList<DeliveryCategoriesItem> {
    val deliveryCategories = ArrayList<DeliveryCategoriesItem>()
    // Only the first city with an equal key is used, and a null cityKey matches a city whose key
    // is null. Results follow that city's key order, and unknown keys are skipped.
    cities?.firstOrNull { it.cityKey == cityKey }?.deliveryCategoryKeys?.forEach { categoryKey ->
        this@toDeliveryCategories.deliveryCategories?.firstOrNull { categoryKey == it.key }?.let {
            deliveryCategories.add(it)
        }
    }
    return deliveryCategories
}
