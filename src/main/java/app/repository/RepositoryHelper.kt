package app.repository

import app.network.ResourceMapper
import com.valdetia.passenger.api.AppApi
import com.valdetia.passenger.data.model.Resource
import app.resources.KoinHolder

internal suspend fun <T> apiCall(block: suspend AppApi.() -> T): Resource<T> {
    return try {
        // Resolved lazily on first use inside the try, so a failure to obtain AppApi also becomes
        // a Resource.
        val api by KoinHolder.koinApplication.koin.inject<AppApi>()
        val response = block.invoke(api)
        ResourceMapper.handleSuccess(response)
    } catch (exception: Exception) {
        ResourceMapper.handleException(exception)
    }

}

/** For the callers that name the file; the block gets the api both as receiver and as parameter. */
object RepositoryHelper {
    suspend fun <T> apiCall(block: suspend AppApi.(AppApi) -> T): Resource<T> = app.repository.apiCall { block(this, this) }
}
