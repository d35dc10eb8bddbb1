/*
 * Hosts the web page in a WebView that Compose creates once through the factory; the page's
 * finished loads go to JsBridge, which then runs the JS calls it queued.
 */
package app

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** The web screen's content: the web app's page in a WebView, with the JS bridge as `Android`. */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
fun ActivityContent(mainActivity: ComponentActivity) {
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = {
            WebView(mainActivity).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String?) = JsBridge.onPageFinished()
                }
                addJavascriptInterface(JsBridge, "Android")
                // This comes last because attach loads the page, and the client and the `Android`
                // object must be set before that load to take effect.
                JsBridge.attach(this)
            }
        }
    )
}
