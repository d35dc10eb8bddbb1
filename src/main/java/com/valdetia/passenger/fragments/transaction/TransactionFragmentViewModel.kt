/*
 * Holds the paging state for the transaction list and the order lookup for the transaction screen.
 * attach starts the first page load. TransactionListLiveData fetches pages from userRepo and
 * appends them to one list held in a Resource, then re-emits it with changed().
 * getOrderForTransaction marks the tapped transaction's id as loading, and getOrder then switches
 * that state to success or error once the order fetch returns.
 */
package com.valdetia.passenger.fragments.transaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.SingleLiveEvent
import app.util.changed
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.request.TransactionRequest
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.Transaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TransactionFragmentViewModel : BaseViewModel() {
    val orderResponse = SingleLiveEvent<Resource<OrderResponseModel>>()
    val loadingTransactionId = SingleLiveEvent<Resource<Long>>()
    override fun attach() {
        super.attach()
        transactionList.loadMore()
    }

    val transactionList = TransactionListLiveData()

    fun getOrder(orderId: String) {
        viewModelScope.launch {
            orderResponse.value = Resource.loading()
            orderResponse.value = orderRepo.order(orderId)
            // The id resource is mutated in place, so changed() is needed afterwards to notify
            // observers.
            if (orderResponse.value?.isSuccess == true) {
                loadingTransactionId.value?.toSuccess()
            } else {
                loadingTransactionId.value?.toError()
            }
            loadingTransactionId.changed()
        }
    }

    fun getOrderForTransaction(transaction: Transaction) {
        // A transaction with a null externalRefId starts no fetch and sets no loading id.
        transaction.externalRefId?.toString()?.let {
            loadingTransactionId.value = Resource.loading(transaction.id)
            getOrder(it)
        }
    }

    inner class TransactionListLiveData {
        /**
         * The number of the next page to request; it starts at 1 and advances only after a
         * non-empty successful page.
         */
        var page = 1
        var hasMore = true
        val transactions = MutableLiveData<Resource<ArrayList<Transaction>>>(Resource.loading(arrayListOf()))

        fun loadMore() {
            // hasMore is cleared before the fetch, so calls made while a page is loading return
            // early; only a full page sets it back to true, so after a failure or a short page
            // later calls do nothing.
            if (!hasMore) return
            hasMore = false
            transactions.value?.toLoading()
            transactions.changed()
            viewModelScope.launch(Dispatchers.Main) {
                // customerId is null when the user config has not loaded yet.
                val customerId = (userRepo.configLiveData.value)?.data?.customerId
                val request = TransactionRequest(pageNumber = page, customerId = customerId)
                val result = userRepo.getTransactions(request)
                // Loading page 1 discards the rows already collected before the results are
                // appended.
                if (page == 1) transactions.value?.data?.clear()
                if (result.isSuccess && result.data?.transactionList?.size ?: 0 > 0) {
                    transactions.value?.data?.addAll(result.data?.transactionList!!)
                    transactions.value?.toSuccess()
                    page++
                    // A full page of 20 means more pages may follow
                    hasMore = result.data?.transactionList?.size == 20
                    transactions.changed()
                } else {
                    // A failure or an empty page keeps the rows already loaded as a success; the
                    // error and its message are shown only when nothing has been loaded.
                    if ((transactions.value?.data?.size ?: 0) > 0) {
                        transactions.value?.toSuccess()
                    } else {
                        transactions.value?.toError(result.message)
                    }
                    transactions.changed()
                }
            }
        }
    }
}
