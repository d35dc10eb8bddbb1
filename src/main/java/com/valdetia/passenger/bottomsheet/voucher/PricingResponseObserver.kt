/*
 * Receives pricing responses wrapped in Resource and ignores them; invoking it has no effect on
 * the caller.
 */
package com.valdetia.passenger.bottomsheet.voucher

import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.response.PricingResponseModel

object PricingResponseObserver : Function1<Resource<PricingResponseModel>, Unit> {
    override fun invoke(resource: Resource<PricingResponseModel>) {

    }
}
