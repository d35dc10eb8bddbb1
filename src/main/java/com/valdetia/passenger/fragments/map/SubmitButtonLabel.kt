/*
 * Picks the submit button text from whether order data was just received, the fragment's tracking
 * state and the shared view model's current index.
 */
package com.valdetia.passenger.fragments.map

import app.resources.StringResources
import app.util.strRes
import app.util.toOrdinalStringResource

// 제출 버튼 문구: 주문 데이터를 막 받았으면 현재 지점(출발지/목적지 n) 기준으로 고른다.
internal class SubmitButtonLabel(
    private val fragment: MapFragment
) : (Boolean) -> String {

    override fun invoke(justReceivedOrderData: Boolean): String =
        if (!justReceivedOrderData) {
            strRes(
                if (!fragment.isTracking()) {
                    StringResources.box_submit_request
                } else {
                    StringResources.box_change_payment_type
                }
            )
        } else {
            val idx = fragment.sharedVM.currentIndex
            // Index 0 gives the origin text and 1 the plain destination text; for example index 2
            // gives destination_n filled with the ordinal string for 2.
            if (idx != 0) {
                if (idx != 1) {
                    strRes(
                        StringResources.box_submit_destination_n,
                        strRes(toOrdinalStringResource(idx))
                    )
                } else {
                    strRes(StringResources.box_submit_destination)
                }
            } else {
                strRes(StringResources.box_submit_origin)
            }
        }
}
