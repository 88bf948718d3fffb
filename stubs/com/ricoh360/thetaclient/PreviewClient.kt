/*
 * Stand-in for the THETA camera client library's preview client (the library is not served): posts the
 * live-preview command and splits the camera's motion-JPEG answer (multipart parts, each with a
 * Content-Length header) into frames.
 */
package com.ricoh360.thetaclient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.DataInputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class PreviewClient {

    fun frames(url: String, body: String): Flow<Pair<ByteArray, Int>> = flow {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
            if (connection.responseCode !in 200..299) {
                throw BaseHttpClientException("preview: HTTP ${connection.responseCode}")
            }
            val input = DataInputStream(connection.inputStream.buffered())
            var length = -1
            while (true) {
                val line = readLine(input) ?: break
                when {
                    line.startsWith("Content-Length:", true) -> length = line.substringAfter(':').trim().toInt()
                    line.isEmpty() && length >= 0 -> {
                        val frame = ByteArray(length)
                        input.readFully(frame)
                        emit(Pair(frame, length))
                        length = -1
                    }
                }
            }
        } finally {
            connection.disconnect()
        }
    }.flowOn(Dispatchers.IO)

    /** One header line without its CRLF, or null at the end of the stream. */
    private fun readLine(input: InputStream): String? {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return if (line.isEmpty()) null else line.toString()
            if (c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }
}
