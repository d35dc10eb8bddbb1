/*
 * Shared base for screen ViewModels: it supplies session prefs, repositories and the API client
 * from Koin, and tracks what a screen subscribes to between attach and detach. attach runs the
 * registerObservers hook, where subclasses subscribe through observe or autoDispose and may queue
 * onDetach blocks. detach undoes all three, so attach and detach can repeat, while onCleared
 * disposes the Rx container for good.
 */
package app.base

import app.analytics.EventLogger
import app.analytics.changeDeliveryCategoryFromWhatToWhatEvent
import android.util.Log
import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.valdetia.passenger.api.AppApi
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.response.Config
import com.valdetia.passenger.data.response.DeliveryCategoriesItem
import app.resources.KoinHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.common.SessionPrefs
import app.repository.LocationRepository
import app.repository.OrderRepository
import app.repository.UserRepository
import app.repository.WalletRepository
import app.util.changed

abstract class BaseViewModel : ViewModel() {
	// Each dependency is resolved lazily from the Koin root scope captured at construction
	val prefs: SessionPrefs by KoinHolder.koinApplication.koin._scopeRegistry.rootScope.let { rootScope ->
		lazy(LazyThreadSafetyMode.NONE) { rootScope.get<SessionPrefs>() }
	}
	private val logger: EventLogger by KoinHolder.koinApplication.koin._scopeRegistry.rootScope.let { rootScope ->
		lazy(LazyThreadSafetyMode.NONE) { rootScope.get<EventLogger>() }
	}

	val userRepo: UserRepository by KoinHolder.koinApplication.koin._scopeRegistry.rootScope.let { rootScope ->
		lazy(LazyThreadSafetyMode.NONE) { rootScope.get<UserRepository>() }
	}
	val orderRepo: OrderRepository by KoinHolder.koinApplication.koin._scopeRegistry.rootScope.let { rootScope ->
		lazy(LazyThreadSafetyMode.NONE) { rootScope.get<OrderRepository>() }
	}
	val walletRepo: WalletRepository by KoinHolder.koinApplication.koin._scopeRegistry.rootScope.let { rootScope ->
		lazy(LazyThreadSafetyMode.NONE) { rootScope.get<WalletRepository>() }
	}
	val api: AppApi by KoinHolder.koinApplication.koin._scopeRegistry.rootScope.let { rootScope ->
		lazy(LazyThreadSafetyMode.NONE) { rootScope.get<AppApi>() }
	}

	/**
	 * LocationRepository is an object, so starting it here affects every caller of
	 * getLocationRepo.
	 */
	fun startLocationRepository() {
		LocationRepository.start()
	}

	fun getConfigLiveData(): MutableLiveData<Resource<Config>> = userRepo.configLiveData

	fun getConfigEvent(): LiveData<Resource<Config>> = userRepo.configEvent

	fun getLocationRepo(): LocationRepository = LocationRepository


	/**
	 * Empty hook run by attach; subclasses put their observe and autoDispose calls here.
	 */
	open fun registerObservers() {

	}

	/**
	 * Logs the old and new category keys, either possibly null; if createOrderData holds no value
	 * the assignment is skipped but the event is still sent.
	 */
	fun changeDeliverCategory(item: DeliveryCategoriesItem?) {
		val previousCate = orderRepo.createOrderData.value?.selectedDeliveryCategory
		Log.d("SEND_EVENT", "previous Cate: $previousCate")
		Log.d("SEND_EVENT", "selected Cate: $item")

		logger.changeDeliveryCategoryFromWhatToWhatEvent(previousCate?.key, item?.key)
		orderRepo.createOrderData.value?.selectedDeliveryCategory = item
		// Setting a field on the held object does not notify LiveData observers by itself, hence
		// this call after the assignment.
		orderRepo.createOrderData.changed()
	}

	@JvmField
	val compositeDisposable = CompositeDisposable()
	/**
	 * Each observeForever registration made through observe, kept so detach can remove it.
	 */
	private val permanentObservers: ArrayList<Pair<LiveData<*>, Observer<*>>> = ArrayList()
	private val onDetachBlocks = ArrayList<() -> Unit>()

	internal fun autoDispose(block: () -> Disposable) {
		compositeDisposable.add(block())
	}

	@CallSuper
	open fun attach() {
		registerObservers()
	}

	@CallSuper
	open fun detach() {
		// clear, unlike dispose, leaves the container usable after a later attach.
		compositeDisposable.clear()
		permanentObservers.forEach { (livedata, observer) ->
			(livedata as LiveData<Any?>).removeObserver(observer as Observer<Any?>)
		}
		permanentObservers.clear()
		// Each block runs once, then the list is emptied so a second detach does not repeat it.
		onDetachBlocks.forEach {
			it()
		}
		onDetachBlocks.clear()
	}

	/**
	 * Observers added here ignore any lifecycle and are removed only by detach, not by onCleared.
	 */
	fun <T> LiveData<T>.observe(observer: Observer<T>) {
		permanentObservers.add(this to observer)
		observeForever(observer)
	}

	fun <T> observe(data: LiveData<T>?, observer: (T) -> Unit) {
		// The wrapper asserts each emitted value is non-null, so a null emission throws
		// NullPointerException.
		if (data != null) data.observe(Observer<T> { observer(it!!) })
	}

	override fun onCleared() {
		super.onCleared()
		// After dispose, anything passed to autoDispose is disposed as soon as it is added.
		compositeDisposable.dispose()
	}

	fun onDetach(block: () -> Unit) = onDetachBlocks.add(block)
}
