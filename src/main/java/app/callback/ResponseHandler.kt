/*
 * Base callback with no-op hooks that subclasses override as needed.
 */
package app.callback

import model.BaseRequest
import model.ErrorResponse

abstract class ResponseHandler<T : BaseRequest> {
    open fun onBeforeRequest() {}

    open fun onSuccess(response: T) {}

    open fun onFailure(errorResponse: ErrorResponse, statusCode: Int) {}
}
