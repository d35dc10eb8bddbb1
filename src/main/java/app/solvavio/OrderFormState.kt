/*
 * Declares the mutable state an order form reads and writes: payment, delivery category, return
 * trip, waiting time and terminals.
 */
package app.solvavio

import com.valdetia.passenger.data.response.DeliveryCategoriesItem
import com.valdetia.passenger.data.response.PaymentType
import com.valdetia.passenger.data.response.TerminalsItem

interface OrderFormState {
    var statusText: String?
    var paymentSummary: String?

    var hasReturn: Boolean

    var paymentType: PaymentType?

    var selectedDeliveryCategory: DeliveryCategoriesItem?

    var payByReceiver: Boolean

    var canEdit: Boolean

    var walletType: String?

    var voucher: String?

    var waitingTime: Int

    var waitingTimeDisplay: String

    var terminals: MutableList<TerminalsItem>

    /**
     * Falls back to default when no category is selected or the selected one has no waiting-time
     * title.
     */
    fun waitingTimeHintOrDefault(default: String): String {
       return selectedDeliveryCategory?.waitingTimeTitle ?: default
    }
}
