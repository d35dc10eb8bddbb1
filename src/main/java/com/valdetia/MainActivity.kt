package com.valdetia

import app.ActivityContent
import app.GpsStatusCallback
import app.GpsStatusRegistry
import app.JsBridge
import app.JsBridgeCallback
import app.SettingsManager
import app.handleValdeTiaIntent
import app.sendGeoLocationToJs
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.location.LocationManager
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.valdetia.passenger.broadcast.SMSBroadcastReceiver
import com.webengage.sdk.android.WebEngage
import compat.ReceiverRegistrar
import contacts.ContactPickCallback
import ui.ViewState
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.launch
import permission.PermissionProvider

class MainActivity : ComponentActivity(), GpsStatusCallback, JsBridgeCallback {

    private var viewState: ViewState? = null
    /**
     * Created in onStart and set to null in onStop only after a successful unregister.
     */
    private var smsReceiver: SMSBroadcastReceiver? = null
    /**
     * Holds the callback from the latest pickContact call; a picker result that arrives while this
     * is null is dropped.
     */
    private var contactPickCallback: ContactPickCallback? = null
    /**
     * Starts true so the first checkGpsIsEnable call runs the settings check; only an accepted
     * settings dialog sets it to false.
     */
    private var gpsPromptNeeded = true
    /**
     * Registered as a field initializer because the Activity Result API needs launchers registered
     * before the activity reaches STARTED.
     */
    private val contactPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val callback = contactPickCallback ?: return@registerForActivityResult
        if (result.resultCode == Activity.RESULT_OK) {
            val contactUri = result.data?.data
            if (contactUri != null) {
                // Queries the picked Phone row with all columns; a null cursor or an empty result
                // leaves the callback uncalled.
                val cursor = contentResolver.query(contactUri, null, null, null, null)
                cursor?.use {
                    if (it.moveToFirst()) {
                        val nameIndex =
                            it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                        val numberIndex =
                            it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        // getColumnIndex returns -1 for a missing column; the callback then gets
                        // an empty name and the error text in the number slot.
                        if (nameIndex != -1 && numberIndex != -1) {
                            val android_name = it.getString(nameIndex)
                            val android_number = it.getString(numberIndex)
                            callback(android_name, android_number)
                        } else {
                            val errorMessage = "Error retrieving contact details"
                            callback("", errorMessage)
                            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            } else {
                // RESULT_OK without a data URI is reported as a cancellation, again with the
                // message in the number slot.
                val errorMessage = "Contact Picker Cancelled"
                callback("", errorMessage)
            }
        } else {
            // A back press gives RESULT_CANCELED (0), so the callback receives "Contact picker
            // failed with result code: 0".
            val errorMessage = "Contact picker failed with result code: ${result.resultCode}"
            callback("", errorMessage)
        }
    }

    /**
     * A disabled GPS provider re-arms the prompt, so after the user has accepted the dialog, later
     * calls skip the check only while GPS stays on.
     */
    override fun checkGpsIsEnable() {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gpsPromptNeeded = true
        }
        if (gpsPromptNeeded) {
            // Describes a high-accuracy request with a 4000 ms interval and a 2000 ms minimum
            // interval, which the settings check compares against the device settings.
            val locationRequest =
                LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 4000).apply {
                    setMinUpdateIntervalMillis(2000)
                }.build()
            val builder = LocationSettingsRequest.Builder().apply {
                addLocationRequest(locationRequest)
                setAlwaysShow(true)
            }
            val settingsClient = LocationServices.getSettingsClient(this)
            val task = settingsClient.checkLocationSettings(builder.build())
            // Only failures are handled: a resolvable one launches the system dialog through
            // settingsLauncher, while success or any other failure ends here.
            task.addOnFailureListener { exception ->
                gpsPromptNeeded = true
                if (exception is ResolvableApiException) {
                    try {
                        val intentSenderRequest = IntentSenderRequest.Builder(
                            exception.resolution.intentSender
                        ).build()
                        settingsLauncher.launch(intentSenderRequest)
                    } catch (sendEx: Exception) {
                        sendEx.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Registered at construction like the other launcher; results other than RESULT_OK leave
     * gpsPromptNeeded true.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Evaluates to false here, since this branch runs only on RESULT_OK.
                gpsPromptNeeded = result.resultCode != RESULT_OK
                startActivity(intent)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars; the status bar is then tinted to the night-mode
        // background, with dark icons in light mode.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val isDarkTheme =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        val backgroundColor = if (isDarkTheme) Color.Black else Color.White
        window.statusBarColor = backgroundColor.toArgb()
        WindowInsetsControllerCompat(window, window.decorView)
            .isAppearanceLightStatusBars = !isDarkTheme
        WebEngage.get().analytics()
        val permissionUtil = PermissionProvider.permissionUtil(context = this).value
        permissionUtil.askNotificationPermission()
        SettingsManager.initializeSettings(applicationContext)
        SettingsManager.provideSettings()
        setContent {
            ActivityContent(mainActivity = this)
        }
        // From here on, GPS status and JS bridge requests reach the overrides below.
        GpsStatusRegistry.registerCallback(this)
        JsBridge.registerCallback(this)
        // Sends the launch intent through the same routing as later intents, so a geo or valdetia
        // link that started the activity is handled too.
        onNewIntent(intent)
        Log.d("getIntent", "onCreate:{${intent.data}} ")
        AppMetrica.reportEvent(
            "Android Application",
            hashMapOf<String, Any>("Start application" to "Main activity")
        )
        val util = PermissionProvider.permissionUtil(context = this).value
        util.askNotificationPermission()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only ACTION_VIEW geo URIs take the coordinate path. Everything else falls through to the
        // valdetia prefix check.
        if (intent.data?.scheme == "geo" && intent.action == Intent.ACTION_VIEW) {
            // Reads "lat,lng" from a geo: URI or from the "q" parameter of a Google Maps link
            fun Intent.extractLatLngFromIntent(): Pair<Double, Double>? {
                // Falls back from a "0,0" path to the q parameter: "geo:0,0?q=48.85,2.35(Paris)"
                // gives the query "48.85,2.35(Paris)", cut at "(" to (48.85, 2.35); with no q it
                // uses the path again and yields (0.0, 0.0).
                return data?.let { uri ->
                    when {
                        uri.scheme == "geo" -> {
                            val parts =
                                uri.schemeSpecificPart.substringBefore("?").split(",")
                                    .takeUnless { p -> p.map { it.trim().toDoubleOrNull() } == listOf(0.0, 0.0) }
                                    ?: uri.schemeSpecificPart.substringAfter("?", "").split("&")
                                        .firstOrNull { it.startsWith("q=") }?.removePrefix("q=")
                                        ?.substringBefore("(")?.split(",")?.map { it.trim() }
                                    ?: uri.schemeSpecificPart.substringBefore("?").split(",")
                            // Exactly two numeric parts are needed: "geo:1,2,3" yields null, and
                            // non-numeric parts are dropped before counting.
                            parts.mapNotNull { it.toDoubleOrNull() }
                                .takeIf { it.size == 2 }
                                ?.let { it[0] to it[1] }
                        }
                        uri.host?.contains("maps.google.com") == true ||
                                uri.host?.contains("google.com") == true -> {
                            // The return leaves the whole extension function with null when the
                            // link has no q parameter.
                            val query = uri.getQueryParameter("q") ?: return null
                            val parts = query.split(",")
                            parts.mapNotNull { it.toDoubleOrNull() }
                                .takeIf { it.size == 2 }
                                ?.let { it[0] to it[1] }
                        }
                        else -> null
                    }
                }
            }
            val latLng = intent.extractLatLngFromIntent()
            // Coordinates reach JS inside lifecycleScope, so that call is cancelled if the
            // activity is destroyed first; the analytics event is reported immediately.
            latLng?.let { (lat, lng) ->
                lifecycleScope.launch {
                    sendGeoLocationToJs(lat, lng)
                }
                val params = hashMapOf<String, Any>(
                    "Call this from JS sendGeoLocationLinkToJs()" to
                            "lat = $lat , lng = $lng"
                )
                AppMetrica.reportEvent("Geo intent", params)
                println("lat and lgn , $lat ------- $lng ")
            }
        } else {
            val uri = intent.data
            if (uri != null && uri.toString().startsWith("valdetia://boxnative")) {
                lifecycleScope.launch {
                    handleValdeTiaIntent(this@MainActivity, intent)
                }
            } else {
                Log.d("IntentHandler", "Unhandled intent: $intent")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A fresh receiver each start; it is registered only when registerSmsRetriever is called.
        smsReceiver = SMSBroadcastReceiver()
    }

    override fun onStop() {
        super.onStop()
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, as when registerSmsRetriever was not called since onStart; the field then
        // stays set until the next onStart replaces it.
        try {
            unregisterReceiver(smsReceiver)
            println("JsBridge, unregister")
            smsReceiver = null
        } catch (e: IllegalArgumentException) {
            println("JsBridge, receiver already unregistered: ${e.message}")
        }
    }

    /**
     * The callback is stored before launching because the result arrives later in
     * contactPickerLauncher; a launch failure shows a toast and never calls it.
     */
    override fun pickContact(onResult: ContactPickCallback) {
        contactPickCallback = onResult
        // Picking from Phone rows makes the returned URI point at a row that has the DISPLAY_NAME
        // and NUMBER columns read above.
        val intent = Intent(
            Intent.ACTION_PICK,
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        )
        try {
            contactPickerLauncher.launch(intent)
        } catch (e: Exception) {
            Toast.makeText(this, "Error launching contact picker: ${e.message}", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Starts the Play services SMS Retriever and registers the receiver created in onStart for
     * SMS_RETRIEVED_ACTION.
     */
    override fun registerSmsRetriever() {
        val client = SmsRetriever.getClient(applicationContext)
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
        }
        task.addOnFailureListener {
        }
        smsReceiver?.setListener { sms ->
        }
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        val activity = this
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            ReceiverRegistrar.registerReceiverCompat(activity, smsReceiver, intentFilter)
        } else {
            activity.registerReceiver(smsReceiver, intentFilter)
        }
    }

    override fun sendNativeEvent(event: HashMap<String, Any>, eventRootName: String) {
        AppMetrica.reportEvent(
            eventRootName,
            event
        )
    }

    /**
     * Passes the result string unchanged to the String overload of reportEvent under
     * eventRootName.
     */
    override fun sendWebViewEvent(result: String, eventRootName: String) {
        AppMetrica.reportEvent(
            eventRootName,
            result
        )
    }

    /**
     * Later AppMetrica reports from this app are tied to this customer ID.
     */
    override fun setProfileId(customerId: String) {
        AppMetrica.setUserProfileID(customerId)
    }

}
