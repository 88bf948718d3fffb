/*
 * Carries an HTTP status, the server's message and the raw body as an IOException; message returns
 * the given text, and hashCode is the status alone.
 */
package com.valdanix.base.network

import java.io.IOException

class ServerException(val status: Int, private val errorMessage: String, val response: String? = null) : IOException() {

    override val message: String
        get() = errorMessage

    override fun hashCode(): Int {

        return this.status
    }
}
