/*
 * Turns a call's outcome into a Resource. Data is wrapped as a success, and exceptions become
 * errors with a localized message chosen by code.
 */
package app.network

import app.common.SingleLiveEvent
import app.resources.StringResources
import app.util.strRes
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.repository.AppStateRepository
import java.net.SocketTimeoutException
import retrofit2.HttpException

object ResourceMapper {

    /**
     * Every code other than the timeout code, 401, 404 and -1001 gets the generic connection-error
     * text.
     */
    fun getErrorMessage(code: Int) =
            when (code) {
                NetworkErrorCode.SocketTimeOut.code -> strRes(StringResources.socket_timeout)
                401 -> strRes(StringResources.unauthorised_error)
                404 -> strRes(StringResources.nothing_found)
                -1001 -> strRes(StringResources.box_not_network_access)
                else -> strRes(StringResources.error_in_connection)
            }

    fun <T> handleException(e: Exception): Resource<T> {
        return when (e) {
            is HttpException -> {
                // HTTP errors keep the exception rather than a message.
                Resource.error(e)
            }
            is SocketTimeoutException -> {
                Resource.error(getErrorMessage(NetworkErrorCode.SocketTimeOut.code), null)
            }
            is NoNetworkException -> {
                (AppStateRepository.noNetworkAccess as SingleLiveEvent<Exception>).emit(e)
                // Emits on the app-wide no-network event first. The default -1001 selects the
                // no-network text, while a null code goes through Int.MAX_VALUE to the generic
                // one.
                Resource.error(getErrorMessage(e.code ?: Int.MAX_VALUE), null)
            }
            else -> {
                Resource.error(getErrorMessage(Int.MAX_VALUE), null)

            }
        }
    }

    fun <T> handleSuccess(data: T): Resource<T> {
        return Resource.success(data)
    }

}
