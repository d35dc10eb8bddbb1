package searchaddress

import android.location.Location
import android.os.Bundle
import androidx.navigation.NavArgs

/** The search screen's arguments, as MapFragment puts them: the place to search near and whether a destination is sought. */
data class SearchAddressArgs(
    val location: Location? = null,
    val isForDestination: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchAddressArgs {
            bundle.classLoader = SearchAddressArgs::class.java.classLoader
            return SearchAddressArgs(bundle.getParcelable("location"), bundle.getBoolean("isForDestination"))
        }
    }
}
