/*
 * Packs launch extras into a bundle and, after a two-second pause on the main thread, finishes
 * itself and starts ValdetiaMainActivity with them. The coroutine job is kept so that onDestroy
 * can cancel a pending handover.
 */
package com.valdetia.passenger

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {
    private var handoverJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = Bundle()
        bundle.putString("token", "YOUR_TOKEN")
        bundle.putString("locale", "fa-IR")
        // A null value still stores the key, so the receiver finds "payload" present but reads
        // null from it.
        bundle.putString("payload", null)
        bundle.putString("deep_link", "https://app.example/auth/jek?deliveryCategory=bike-without-box&serviceId=5&token=YOUR_TOKEN")
        bundle.putInt("service_id", 5)
        bundle.putString("app_version", "8.1.4")
        val intent = Intent(this, ValdetiaMainActivity::class.java)
        intent.putExtras(bundle)

        // Hand over to the main screen after a short pause
        handoverJob = CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            finish()
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        // Cancelling here stops the delayed handover from starting the next screen once this
        // activity is destroyed.
        handoverJob?.cancel()
        super.onDestroy()
    }
}
