package com.valdetia.passenger.fragments.map

import android.content.Context
import app.cells.FavoriteMapCell

// fragment 의 즐겨찾기 셀 callback 을 붙여 FavoriteMapCell 을 만든다.
private class FavoriteMapCellFactory(
    private val fragment: MapFragment
) : (Context) -> FavoriteMapCell {

    /**
     * favoriteAddressCallback is read on each invoke, so every new cell gets the current value.
     */
    override fun invoke(ctx: Context): FavoriteMapCell = FavoriteMapCell(
        ctx,
        fragment.favoriteAddressCallback
    )
}
