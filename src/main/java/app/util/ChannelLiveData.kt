/*
 * Turns a Flow into a MutableLiveData. When observed while still empty, it collects the flow on
 * the main dispatcher and hands each item to the collector, which writes into this LiveData. A new
 * item cancels the collector call still running for the previous one.
 */
package app.util

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ChannelLiveData<O, I>(
    context: CoroutineContext,
    private val flow: Flow<I>,
    private val collector: suspend (MutableLiveData<O>, value: I) -> Unit
) : MutableLiveData<O>() {
    val supervisorJob = SupervisorJob(parent = context[Job])
    var job: Deferred<Unit>? = null
    private var collectJob: Job? = null
    val self = this
    val scope = CoroutineScope(Dispatchers.Main.immediate + context + supervisorJob)


    override fun onActive() {
        // Collection starts only while the value is null, so activations after a value is set skip
        // re-collecting.
        if (value != null) return
        collectJob?.cancel()
        collectJob = scope.launch {
            flow.collect {
                // only the latest emitted value is handed to the collector
                job?.cancel()
                job = async(Dispatchers.Main) {
                    collector(self, it)
                }
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        // Only the running collector call is cancelled, and collectJob keeps collecting after
        // observers leave.
        job?.cancel()
    }
}
