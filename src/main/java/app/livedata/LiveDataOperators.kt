package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

/** Passes on only the values [predicate] accepts. */
fun <T> LiveData<T>.filter(predicate: (T) -> Boolean): LiveData<T> = MediatorLiveData<T>().also { out ->
    out.addSource(this) { if (predicate(it)) out.value = it }
}

fun <T : Any> LiveData<out T?>.filterNotNull(): LiveData<T> = MediatorLiveData<T>().also { out ->
    out.addSource(this) { if (it != null) out.value = it }
}

/** Emits [combine] of both latest values on every change, once both sources have a value. */
fun <A, B, R> LiveData<A>.combineLatestWith(other: LiveData<B>, combine: (A, B) -> R): LiveData<R> =
    MediatorLiveData<R>().also { out ->
        var a: Any? = NONE
        var b: Any? = NONE
        @Suppress("UNCHECKED_CAST")
        fun emit() {
            if (a !== NONE && b !== NONE) out.value = combine(a as A, b as B)
        }
        out.addSource(this) { a = it; emit() }
        out.addSource(other) { b = it; emit() }
    }

fun <A, B> LiveData<A>.combineLatestWith(other: LiveData<B>): LiveData<Pair<A, B>> =
    combineLatestWith(other) { a, b -> Pair(a, b) }

/** Emits every value of either source. */
fun <T> LiveData<T>.mergeWith(other: LiveData<out T>): LiveData<T> = MediatorLiveData<T>().also { out ->
    out.addSource(this) { out.value = it }
    out.addSource(other) { out.value = it }
}

private val NONE = Any()

/** The same operators in the call style of the Rx `combineLatest` helpers. */
object RxCombineUtils {
    fun <A, B, R> combineLatestWith(first: LiveData<A>, second: LiveData<B>, combine: (A, B) -> R): LiveData<R> =
        first.combineLatestWith(second, combine)

    fun <A, B> combineLatestWith(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A, B>> =
        first.combineLatestWith(second)

    /** Passes on a value only when [key] of it differs from [key] of the value passed before. */
    fun <T> distinct(source: LiveData<T>, key: (T) -> Any?): LiveData<T> = MediatorLiveData<T>().also { out ->
        var last: Any? = NONE
        out.addSource(source) {
            val k = key(it)
            if (last === NONE || k != last) {
                last = k
                out.value = it
            }
        }
    }
}

object RxCombine {
    fun <A, B, C, R> combineLatest(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, combine: (A, B, C) -> R): LiveData<R> =
        a.combineLatestWith(b).combineLatestWith(c) { (x, y), z -> combine(x, y, z) }
}

/** `Transformations.x(source)` as the callers write it; the served lifecycle only has it as extensions. */
object Transformations {
    fun <X, Y> map(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)

    fun <X, Y> switchMap(source: LiveData<X>, transform: (X) -> LiveData<Y>?): LiveData<Y> = source.switchMap(transform)

    fun <X> distinctUntilChanged(source: LiveData<X>): LiveData<X> = source.distinctUntilChanged()
}

/** Passes a value on only when its key has not been seen before: once per key. */
fun <T, K> LiveData<T>.distinct(key: (T) -> K): LiveData<T> = MediatorLiveData<T>().also { out ->
    val seen = HashSet<K>()
    out.addSource(this) { value -> if (seen.add(key(value))) out.value = value }
}
