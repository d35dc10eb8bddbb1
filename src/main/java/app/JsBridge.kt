package app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.Observer
import contacts.ContactPickCallback
import org.json.JSONObject
import sms.OtpLiveDataProvider

/** What the web screen does for its page. */
interface JsBridgeCallback {
    fun pickContact(onResult: ContactPickCallback)
    fun registerSmsRetriever()
    fun sendNativeEvent(event: HashMap<String, Any>, eventRootName: String)
    fun sendWebViewEvent(result: String, eventRootName: String)
    fun setProfileId(customerId: String)
}

/**
 * The page's `Android` object. The page's calls come on the WebView's thread and run on the main
 * thread; answers go back as calls of the page's functions, held until the page has loaded.
 */
object JsBridge {
    private var callback: JsBridgeCallback? = null
    private var webView: WebView? = null
    private var startUrl: String? = null
    private var pageLoaded = false
    private val pending = mutableListOf<String>()
    private val main = Handler(Looper.getMainLooper())
    private val smsObserver = Observer<String?> { sms -> sms?.let { callJs("onSmsReceived", it) } }

    /** A new screen: its WebView attaches anew. */
    fun registerCallback(callback: JsBridgeCallback) {
        this.callback = callback
        webView = null
        pageLoaded = false
    }

    /** Binds the bridge to the screen's WebView and loads the page. */
    internal fun attach(webView: WebView) {
        this.webView = webView
        load(startUrl.also { startUrl = null } ?: SettingsManager.provideSettings())
    }

    internal fun onPageFinished() {
        pageLoaded = true
        pending.forEach { webView?.evaluateJavascript(it, null) }
        pending.clear()
    }

    /** Opens the page at a path of the web app (before the WebView exists: as its first page). */
    internal fun open(url: String) {
        if (webView == null) startUrl = url else load(url)
    }

    private fun load(url: String) {
        pageLoaded = false
        webView?.loadUrl(url)
    }

    fun callJs(function: String, vararg args: Any) {
        val js = "$function(${args.joinToString(",") { if (it is String) JSONObject.quote(it) else it.toString() }})"
        if (pageLoaded) webView?.evaluateJavascript(js, null) else pending += js
    }

    @JavascriptInterface
    fun pickContact() = onMain { callback?.pickContact { name, number -> callJs("onContactPicked", name, number) } }

    /** Answers whether GPS is on; the screen prompts to turn it on when it is off. */
    @JavascriptInterface
    fun checkGpsStatus() = onMain {
        val locationManager = webView?.context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        callJs("onGpsStatus", locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true)
        GpsStatusRegistry.checkGpsIsEnable()
    }

    /** Starts the SMS Retriever; the code the receiver gets goes to the page's onSmsReceived. */
    @JavascriptInterface
    fun registerSmsRetriever() = onMain {
        OtpLiveDataProvider.otpLiveData.value = null
        OtpLiveDataProvider.otpLiveData.observeForever(smsObserver)
        callback?.registerSmsRetriever()
    }

    @JavascriptInterface
    fun sendNativeEvent(eventRootName: String, json: String) = onMain {
        val event = JSONObject(json)
        callback?.sendNativeEvent(event.keys().asSequence().associateWithTo(HashMap()) { event.get(it) }, eventRootName)
    }

    @JavascriptInterface
    fun sendWebViewEvent(result: String, eventRootName: String) = onMain { callback?.sendWebViewEvent(result, eventRootName) }

    @JavascriptInterface
    fun setProfileId(customerId: String) = onMain { callback?.setProfileId(customerId) }

    private fun onMain(block: () -> Unit) {
        main.post(block)
    }
}

/** Hands a geo link's coordinates to the page's sendGeoLocationLinkToJs. */
fun sendGeoLocationToJs(lat: Double, lng: Double) = JsBridge.callJs("sendGeoLocationLinkToJs", lat, lng)

/** Opens the web app at what follows valdetia://boxnative in the link (its start page for the bare link). */
fun handleValdeTiaIntent(activity: Activity, intent: Intent) {
    val rest = intent.data.toString().removePrefix("valdetia://boxnative").trimStart('/')
    JsBridge.open(SettingsManager.provideSettings() + rest)
}
