package app.cells

import com.valdetia.passenger.data.response.DeliveryCategoriesItem

/** Placeholder categories, shown as shimmer cells until the config's categories arrive. */
val deliveryCategoryLoading: List<DeliveryCategoriesItem> =
    List(3) { DeliveryCategoriesItem().apply { isShimmer = true } }
