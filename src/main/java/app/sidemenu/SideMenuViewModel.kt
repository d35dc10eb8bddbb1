package app.sidemenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.response.WalletsItem
import kotlinx.coroutines.launch

/** The side menu: the customer's wallets (for the balance) and signing out. */
class SideMenuViewModel : BaseViewModel() {
    val walletsResponse = MutableLiveData<Resource<List<WalletsItem>>>()
    private val walletList = MutableLiveData<List<WalletsItem>>()
    private val logOut = MutableLiveData(false)

    fun getWalletList(): MutableLiveData<List<WalletsItem>> = walletList

    fun isLogOut(): LiveData<Boolean> = logOut

    override fun attach() {
        super.attach()
        walletsResponse.value = Resource.loading()
        viewModelScope.launch { walletsResponse.value = userRepo.fetchWallets() }
    }

    /** Forgets the session; the side menu then goes back to the splash. */
    fun signOut() {
        prefs.token = null
        prefs.tallanoToken = null
        prefs.config = null
        prefs.isLogin.value = false
        logOut.value = true
    }
}
