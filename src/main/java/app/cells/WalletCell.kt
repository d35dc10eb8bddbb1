/*
 * Wallet tab view: setData writes the wallet name directly to the title text view and also stores
 * the wallet in the binding.
 */
package app.cells

import android.annotation.SuppressLint
import android.content.Context
import app.databinding.TabWalletBinding
import app.resources.LayoutIds
import app.view2.BaseBindingView
import com.valdetia.passenger.data.response.WalletsItem

@SuppressLint("ViewConstructor")
class WalletCell(context: Context) : BaseBindingView<TabWalletBinding>(context) {

    override fun layout() = LayoutIds.box_tab_wallet

    fun setData(wallet: WalletsItem) {
        binding.tvTitle.setText(wallet.name)
        binding.wallet = wallet
    }
}
