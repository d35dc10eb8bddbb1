/*
 * Turns a JSON request description into RxJava streams over a raw response body from the
 * observable call factory. Most build methods first consult the validator; buildObservableArray
 * does not. The body is read as text and parsed either by the request's custom parser or by a Gson
 * instance whose SnappResponse adapter is bound to the response model class. The Completable and
 * Single variants wrap buildObservable, so they share its validation and parsing.
 */
package tallano.request.builder

import app.network2.GsonProvider
import app.network2.JsonMediaType
import cab.tallano.snappnetwork.adapter.TallanoResponseTypeAdapter
import cab.snapp.snappnetwork.model.BaseRequest
import cab.snapp.snappnetwork.model.SnappResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.Function
import network.request.NetworkRequest
import network.request.RequestValidator
import okhttp3.ResponseBody
import request.ObservableCallFactory

/**
 * The default gson routes deserialisation of SnappResponse through an adapter built for
 * responseModel, which the no-custom-parser path below depends on.
 */
class RxRequestBuilder<E : BaseRequest> @JvmOverloads constructor(
    private val requestBuilder: JsonMediaType<E>,
    private val responseModel: Class<E>,
    private val observableApiServiceBuilder: ObservableCallFactory<E> = ObservableCallFactory(),
    private val validator: RequestValidator = NetworkRequest(requestBuilder),
    private var gson: Gson = GsonProvider
        .provideGsonBuilder()
        .registerTypeAdapter(SnappResponse::class.java, TallanoResponseTypeAdapter(responseModel))
        .create()
) {

    fun buildObservable(): Observable<E> {
        if (validator.validateInputs()) {
            // The supplier form creates the exception lazily, once for each subscriber at
            // subscription time.
            return Observable.error { createParameterError() }
        }

        // A null result skips the flatMap entirely and reaches the fallback at the end.
        val observable: Observable<ResponseBody>? = observableApiServiceBuilder.build(requestBuilder)

        return observable
            ?.flatMap(object : Function<ResponseBody, ObservableSource<E>> {
                override fun apply(responseBody: ResponseBody): ObservableSource<E> {
                    return try {
                        // string() reads the whole body into memory and closes it, so the body can
                        // be consumed only once.
                        val body = responseBody.string()
                        if (body != null && body.isNotEmpty()) {
                            // Without a custom parser the adapter-backed gson parses the text;
                            // otherwise the custom parser gets the raw text and the model class.
                            when (val customParser = requestBuilder.customParser) {
                                null -> {
                                    val response = gson.fromJson(body, SnappResponse::class.java)
                                    // The cast to E is unchecked under erasure, so the value is
                                    // not type-tested here.
                                    val data = response.tallanoResponseModel as E
                                    Observable.just(data)
                                }

                                else -> {
                                    val parsedModel = customParser.parseData(responseModel, body)
                                    // A parsed model is emitted only if it is non-null; if its
                                    // rawResponse is still unset, the raw body is stored on it.
                                    if (parsedModel != null) {
                                        if (parsedModel.rawResponse == null) {
                                            parsedModel.rawResponse = body
                                        }
                                        Observable.just(parsedModel)
                                    } else {
                                        Observable.error(Exception("Custom parser returned null"))
                                    }
                                }
                            }
                        } else {
                            // A null or empty body becomes an error signal, so no model is emitted
                            // for it.
                            Observable.error(Exception("There where error in response body!"))
                        }
                    } catch (exception: Exception) {
                        // Exceptions from reading or parsing become an error emission instead of
                        // escaping flatMap.
                        Observable.error(exception)
                    }
                }
            })
            // No call could be built: emit an empty response model
            ?: Observable.just(BaseRequest() as E)
    }

    /**
     * Parses the body as a JSON array of responseModel elements; a null call yields an empty list.
     */
    fun buildObservableArray(): Observable<ArrayList<E>> {
        val call = observableApiServiceBuilder.build(requestBuilder)

        return call?.flatMap(ArrayResponseMapper<E>(responseModel)) ?: Observable.just(ArrayList())
    }

    /**
     * Returns the unparsed body stream; the result is nullable because a null from the factory is
     * passed through.
     */
    fun buildObservableResponsebody(): Observable<ResponseBody>? {
        if (validator.validateInputs()) {
            return Observable.error { createResponseBodyError() }
        }

        return observableApiServiceBuilder.build(requestBuilder)
    }

    fun buildCompletable(): Completable {
        // Completes when buildObservable completes, ignoring items, and fails with its error.
        return Completable.fromObservable(buildObservable())
    }

    fun buildSingle(): Single<E> {
        // Exactly one item is expected: an empty completion signals NoSuchElementException and a
        // second item signals IllegalArgumentException.
        return Single.fromObservable(buildObservable())
    }

    /**
     * elementType supplies the runtime class that erasure removes from E.
     */
    private class ArrayResponseMapper<E>(
        private val elementType: Class<E>
    ) : Function<ResponseBody, ObservableSource<ArrayList<E>>> {

        private class ArrayTypeToken<E> : TypeToken<ArrayList<E>>() {}

        override fun apply(t: ResponseBody): ObservableSource<ArrayList<E>> {
            return try {
                val body = t.string()
                if (body != null && body.isNotEmpty()) {
                    // A new Gson from GsonProvider, without the SnappResponse adapter, reads the
                    // array; getParameterized builds ArrayList<Foo> at runtime when elementType is
                    // Foo::class.java.
                    val modelList = GsonProvider.provideGsonBuilder().create().fromJson<ArrayList<E>>(
                        body,
                        TypeToken.getParameterized(ArrayList::class.java, elementType).type
                    )

                    Observable.just(modelList)
                } else {
                    Observable.error(Exception("body was null!"))
                }
            } catch (exception: java.lang.Exception) {
                Observable.error(exception)
            }
        }
    }

    companion object {
        /**
         * Both factories build an Exception with the same text, so the two error paths cannot be
         * told apart by message.
         */
        private fun createParameterError(): Throwable {
            return Exception("Error request parameter!")
        }

        private fun createResponseBodyError(): Throwable {
            return java.lang.Exception("Error request parameter!")
        }
    }
}
