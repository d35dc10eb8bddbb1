/*
 * Shows one transaction row with a loading state driven by a shared event. onBind puts the
 * transaction and its wallet icon into the binding. While attached, the cell observes
 * loadingTransactionId and updates its loading flag only when the event's id matches the bound
 * transaction. Clicks forward the bound transaction to onItemClick.
 */
package app.cells

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Observer
import app.common.SingleLiveEvent
import app.databinding.TransactionCellBinding
import app.resources.LayoutIds
import app.ui.adapter.BindableItem
import app.util.getWalletIconWithKey
import app.view2.BaseBindingView
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.Transaction

class TransactionCell : BaseBindingView<TransactionCellBinding>, BindableItem<Transaction> {
    var onItemClick: ((Transaction?) -> Unit)? = null
    /**
     * Stays null except with the listener constructor; in that case the cell never observes
     * loading events.
     */
    var loadingTransactionId: SingleLiveEvent<Resource<Long>>? = null

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        onItemClick: ((Transaction?) -> Unit)?,
        loadingTransactionId: SingleLiveEvent<Resource<Long>>
    ) : super(context) {
        this.onItemClick = onItemClick
        this.loadingTransactionId = loadingTransactionId
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // orderResponse is accepted but not used by this cell.
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        orderResponse: SingleLiveEvent<Resource<OrderResponseModel>>
    ) : super(context, attrs, defStyleAttr)

    override fun layout() = LayoutIds.box_cell_transaction

    override fun onBind(model: Transaction, position: Int, payload: Any?) {
        binding.transaction = model
        binding.walletIcon = getWalletIconWithKey(model.walletType?.name)
    }

    fun onClick() {
        onItemClick?.invoke(binding.transaction)
    }

    /**
     * Events carrying another transaction's id, or no id at all, leave this cell's loading flag
     * untouched, so only the matching row toggles.
     */
    private val loadingObserver = Observer<Resource<Long>> { resource ->
        resource.data?.let { id ->
            if (id == binding.transaction?.id)
                binding.orderItemLoading = resource.isLoading
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever has no lifecycle owner, so it is paired with removal in
        // onDetachedFromWindow to stop detached cells from reacting.
        loadingTransactionId?.observeForever(loadingObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loadingTransactionId?.removeObserver(loadingObserver)
    }
}
