/*
 * Extension creating a CallbackBuilder from a request, reusing its own response model class.
 */
package tallano.request.builder

import app.network2.JsonMediaType
import cab.snapp.snappnetwork.model.BaseRequest

fun <E : BaseRequest> JsonMediaType<E>.asCallbackBuilder() = CallbackBuilder(this, responseModel)
