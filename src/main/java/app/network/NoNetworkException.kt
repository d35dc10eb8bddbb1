package app.network

import java.io.IOException

/**
 * The default -1001 selects the no-network message in ResourceMapper.getErrorMessage.
 */
class NoNetworkException(val code: Int? = -1001): IOException()  //Network Error exception
