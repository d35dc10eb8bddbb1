package app.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.Fragment
import java.io.Serializable

/** The `<meta-data>` of the application's manifest entry, or null when it has none. */
fun Application.getMetaData(): Bundle? =
    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData

fun wifiSettingIntent(activity: Activity) = activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))

fun cellularSetting(activity: Activity) = activity.startActivity(Intent(Settings.ACTION_DATA_ROAMING_SETTINGS))

/** Opens the url in the browser. */
fun Fragment.openAsChromeTab(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

/** Dials the support number of the config, if there is one. */
fun Context.dialSupport() {
    val phone = userRepo.configLiveData.value?.data?.support?.phoneNumber ?: return
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
}

fun Bundle.put(key: String, value: Serializable?): Bundle = apply { putSerializable(key, value) }
