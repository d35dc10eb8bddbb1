/*
 * Receives the add-destination flag and ignores it; invoking it does nothing.
 */
package com.valdetia.passenger.bottomsheet.voucher

object AddDestinationObserver : Function1<Boolean?, Unit> {
    override fun invoke(shouldShowEditDestination: Boolean?) {
    }
}
