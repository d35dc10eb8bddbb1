/*
 * Carries a load result as a status plus data, a message and an optional ValdetiaError. Companion
 * factories build each state. The HttpException overload reads the error body with getErrorText,
 * parses it, stamps the HTTP code on it and fills a blank message from ResourceMapper. map copies
 * status, message and error onto the transformed data, while toError, toSuccess and toLoading
 * change this instance in place.
 */
package com.valdetia.passenger.data.model

import app.network.ResourceMapper
import app.util.GsonUtils
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException
import retrofit2.Response
import java.nio.charset.Charset

data class Resource<T>(var status: Status, var data: T?, var message: String?, var errorObject: ValdetiaError? = null) {
    val isSuccess get() = this.status == Status.SUCCESS
    val isError get() = this.status == Status.ERROR
    val isLoading get() = this.status == Status.LOADING

    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(status = Status.SUCCESS, data = data, message = null, errorObject = null)
        }

        /**
         * Copies data, message and error from another resource; the data cast is unchecked, so a
         * type mismatch only shows where the data is used.
         */
        fun <T> error(e: Resource<*>): Resource<T> {
            return Resource(status = Status.ERROR, data = e.data as T?, message = e.message, errorObject = e.errorObject)
        }

        fun <T> error(e: HttpException): Resource<T> {
            val rawErrorString = e.response()?.getErrorText()
            val errorObject: ValdetiaError? = if (rawErrorString != null) {
                val gsonType = object : TypeToken<ValdetiaError>() {}.type
                GsonUtils.fromJson(rawErrorString, gsonType)
            } else {
                null
            }
            errorObject?.responseCode = e.code()
            // Fall back to a generic message for the status code when the server sent none
            if (errorObject?.message.isNullOrBlank() && errorObject != null) {
                errorObject.message = ResourceMapper.getErrorMessage(e.code())
            }
            // Prefers the parsed or fallback message, else the raw body text; stays null only when
            // no error body could be read.
            val message = errorObject?.message ?: rawErrorString
            return Resource(status = Status.ERROR, data = null, message = message, errorObject = errorObject)
        }

        fun <T> error(message: String?, data: T? = null): Resource<T> {
            return Resource(status = Status.ERROR, data = data, message = message, errorObject = null)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(status = Status.LOADING, data = data, message = null, errorObject = null)
        }
    }

    fun <U> map(mapper: (T?) -> U): Resource<U> {
        return Resource(status = this.status, data = mapper(this.data), message = this.message, errorObject = this.errorObject)
    }

    /**
     * Message is always replaced, even by null, but data only when a non-null value is passed;
     * toSuccess and toLoading keep the old message.
     */
    fun toError(message: String? = null, data: T? = null) {
        this.apply {
            this.status = Status.ERROR
            this.message = message
            this.data = data ?: this.data
        }
    }

    fun toSuccess(data: T? = null) {
        this.apply {
            this.status = Status.SUCCESS
            this.data = data ?: this.data
        }
    }

    fun toLoading(data: T? = null) {
        this.apply {
            this.status = Status.LOADING
            this.data = data ?: this.data
        }
    }
}

fun Response<*>.getErrorText(): String? {
    return try {
        this.errorBody()?.run {
            val source = source()
            // Buffers the whole body before decoding it as UTF-8; any failure while reading yields
            // null instead of propagating.
            source.request(Long.MAX_VALUE)
            source.readString(Charset.forName("UTF-8"))
        }
    } catch (e: Exception) {
        null
    }
}
