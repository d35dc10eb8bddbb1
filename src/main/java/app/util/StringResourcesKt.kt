package app.util

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import app.locale.LocaleHelper
import app.resources.KoinHolder
import app.resources.R
import app.resources.StringResources
import com.valdetia.passenger.data.model.Resource
import java.util.Locale

fun deliveryCategoryIsInactive(context: Context, serviceName: String?): String = strRes(R.string.box_selected_service_is_inactive_in_area, serviceName ?: "")

/**
 * Uses a copy of the configuration with the locale from LocaleHelper.savedLocale, so the shared
 * context's configuration is left unchanged.
 */
fun strRes(@StringRes stringResId: Int, vararg arguments: Any?): String {
  val ctx: Context by KoinHolder.koinApplication.koin.inject()

  return ctx.resources.configuration.let { configuration: Configuration ->
    val localConfiguration = Configuration(configuration)

    localConfiguration.setLocale(Locale(LocaleHelper.savedLocale(ctx)))
    ctx.createConfigurationContext(localConfiguration).getString(stringResId, *arguments)
  }
}

/**
 * Any index outside 1..9 maps to the ninth ordinal.
 */
@StringRes
fun toOrdinalStringResource(index: Int) =
    when(index) {
        1 -> R.string.box_ordinal_1
        2 -> R.string.box_ordinal_2
        3 -> R.string.box_ordinal_3
        4 -> R.string.box_ordinal_4
        5 -> R.string.box_ordinal_5
        6 -> R.string.box_ordinal_6
        7 -> R.string.box_ordinal_7
        8 -> R.string.box_ordinal_8
        9 -> R.string.box_ordinal_9
        else -> R.string.box_ordinal_9
    }

/** `index.toTerminalName(ctx)`, as the map and the detail sheet call it. */
@JvmName("toTerminalNameOf")
fun Int.toTerminalName(ctx: Context): String = toTerminalName(this, ctx)

fun toTerminalName(index: Int, ctx: Context): String {
  // 0 is the origin and 1 the destination. 2 and up use the numbered destination text with that
  // ordinal, e.g. 2 -> second.
  // Named stringResId: inside this Int extension a bare strRes(x) would take Int.strRes with the index as receiver
  return when (index) {
    0 -> strRes(stringResId = R.string.box_origin)
    1 -> strRes(stringResId = R.string.box_destination)
    else -> strRes(stringResId = R.string.box_destination_n, strRes(stringResId = toOrdinalStringResource(index)))
  }
}

fun waitingTimeDisplay(waitingTimeMinutes: Int): String {
  return when {
    // Zero or negative minutes show the no-waiting text.
    waitingTimeMinutes <= 0 -> strRes(R.string.box_no_waiting_time)
    else -> strRes(R.string.box_waiting_time_n_minutes, waitingTimeMinutes)
  }
}

/** `R.string.x.strRes()`, as most callers write it. */
@JvmName("strResOf")
fun Int.strRes(vararg arguments: Any?): String = strRes(stringResId = this, arguments = arguments)

/** The error text of a failed resource, or the generic connection error. */
fun getCustomErrorMessage(resource: Resource<*>?): String =
    resource?.message?.takeIf { it.isNotBlank() } ?: strRes(StringResources.error_in_connection)
