/*
 * Holds the voucher code text and works out whether it is present.
 */
package app.voucher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel

class VoucherViewModel : BaseViewModel() {

    var voucherCode = MutableLiveData("")

    /**
     * Mapped from voucherCode, so a null or empty code gives false.
     */
    var isValidVoucherCode : LiveData<Boolean> = voucherCode.map {
        !it.isNullOrEmpty()
    }
}
