/*
 * Drives RicohWifiConnectionManager's Wi-Fi join without a radio. Each connectToWifi call
 * registers a network callback with the connectivity service, and the test takes the newest one
 * from Robolectric's shadow and invokes it as the system would. A recording callback turns every
 * outcome into a word, so one list checks both which outcomes were reported and their order. The
 * timeout is checked by advancing the main looper's clock, and the password and note-text rules
 * are plain static calls.
 */
package com.valdanix.sdk.ricohtheta

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.valdanix.sdk.ricohtheta.manager.RicohWifiConnectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration

/** Joining the camera's Wi-Fi, on Robolectric's connectivity shadow: the test plays the system's answer. */
@RunWith(RobolectricTestRunner::class)
class RicohWifiConnectionManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Records each outcome as a word in arrival order; the network handed to onConnected is not
     * kept.
     */
    private class Calls : RicohWifiConnectionManager.WifiConnectionCallback {
        val events = mutableListOf<String>()
        override fun onConnected(network: Network?) { events += "connected" }
        override fun onConnectionFailed() { events += "failed" }
        override fun onConnectionLost() { events += "lost" }
        override fun onConnectionTimeout() { events += "timeout" }
    }

    private fun request(calls: Calls): ConnectivityManager.NetworkCallback {
        RicohWifiConnectionManager.connectToWifi(context, "THETAYR12123456.OSC", "12123456", calls)
        // Every connectToWifi call registers another callback, so last() is the one from this call
        // and not an earlier request's.
        return shadowOf(cm).networkCallbacks.last()
    }

    @Test
    fun joinedNetworkIsBoundToTheProcessThenLossAndRefusalAreReported() {
        val calls = Calls()
        val camera = ShadowNetwork.newInstance(7)
        request(calls).onAvailable(camera)
        assertEquals(camera, cm.boundNetworkForProcess)
        // A second request gives loss and refusal a fresh callback, yet both requests share calls,
        // so all three words land in one list in order.
        request(calls).let { it.onLost(camera); it.onUnavailable() }
        assertEquals(listOf("connected", "lost", "failed"), calls.events)
    }

    @Test
    fun noAnswerWithinTwelveSecondsIsATimeout() {
        val calls = Calls()
        request(calls)
        // Eleven seconds stops one second short of the twelve-second limit, so nothing may be
        // reported yet; the next single second crosses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertTrue(calls.events.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("timeout"), calls.events)
    }

    @Test
    fun theSerialGivesTheDefaultPasswordAndMustHoldADigit() {
        assertEquals("12123456", RicohWifiConnectionManager.extractPassword("YR12123456"))
        // A serial with no digits yields an empty password, and the same text is rejected as note
        // text below.
        assertEquals("", RicohWifiConnectionManager.extractPassword("THETA"))
        assertTrue(RicohWifiConnectionManager.isValidNoteText("YR12123456"))
        assertFalse(RicohWifiConnectionManager.isValidNoteText("THETA"))
        assertFalse(RicohWifiConnectionManager.isValidNoteText(""))
    }
}
