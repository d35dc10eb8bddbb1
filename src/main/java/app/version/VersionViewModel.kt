/*
 * Holds the latest version-check result and derives from it whether an update must be forced.
 */
package app.version

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import com.valdetia.passenger.data.response.CheckVersionData

class VersionViewModel : BaseViewModel() {

    val versionData = MutableLiveData<CheckVersionData>()

    val isForce: LiveData<Boolean> = versionData.map(UnsupportedVersionMapper)

    private object UnsupportedVersionMapper : (CheckVersionData) -> Boolean {
        override fun invoke(data: CheckVersionData): Boolean {
            // A null flag counts as unsupported, so isForce is true for both false and null.
            return data.isAppVersionSupported != true
        }
    }
}
