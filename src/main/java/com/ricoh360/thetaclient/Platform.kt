/*
 * Android helpers that decode a frame into a Bitmap, make random UUID strings and read wall-clock
 * milliseconds.
 */
package com.ricoh360.thetaclient

import android.graphics.Bitmap
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import java.io.ByteArrayInputStream
import java.util.UUID

/**
 * Only the first packet.second bytes of the array are decoded.
 */
public fun frameFrom(packet: Pair<ByteArray, Int>): Bitmap {
    return BitmapFactoryInstrumentation.decodeStream(ByteArrayInputStream(packet.first, 0, packet.second))
}

public fun randomUUID(): String {
    return UUID.randomUUID().toString()
}

public fun currentTimeMillis(): Long {
    return System.currentTimeMillis()
}
