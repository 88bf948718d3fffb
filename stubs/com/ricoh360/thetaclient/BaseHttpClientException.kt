/* Stand-in for the THETA camera client library's HTTP error (the library is not served). */
package com.ricoh360.thetaclient

open class BaseHttpClientException(message: String, cause: Throwable? = null) : Exception(message, cause)
