package com.valdetia.passenger.fragments.map

import android.content.Context
import app.cells.DeliveryCategoryCell2

// fragment 의 callback 을 붙여 DeliveryCategoryCell2 를 만든다.
class DeliveryCategoryCellFactory(
    private val fragment: MapFragment
) : (Context) -> DeliveryCategoryCell2 {

    /**
     * fragment.callback is read on each invoke, so every new cell gets the current callback.
     */
    override fun invoke(ctx: Context): DeliveryCategoryCell2 = DeliveryCategoryCell2(
        ctx,
        fragment.callback
    )
}
