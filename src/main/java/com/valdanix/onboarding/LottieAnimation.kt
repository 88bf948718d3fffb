/*
 * Draws a small white determinate progress ring, centred in a full-width row, whose arc keeps
 * filling and resetting. A coroutine advances a remembered progress value that drives the ring.
 */
package com.valdanix.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun WhiteCircularProgressIndicator() {
    val progress = remember { mutableStateOf(0f) }

    // Keyed on Unit, so the loop starts once when the composable enters composition and is
    // cancelled when it leaves. Each write to progress triggers a recomposition.
    LaunchedEffect(Unit) {
        while (true) {
            delay(8) // Update every 8 ms
            progress.value += 0.01f
            // The value resets to empty once it passes 1.0. At 0.01 per 8 ms tick, a full sweep
            // takes about 100 ticks, roughly 0.8 s plus scheduling delay.
            if (progress.value > 1.0f) {
                progress.value = 0f
            }
        }
    }

    Row(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator(
            progress = progress.value,
            modifier = Modifier.size(20.dp),
            color = Color.White,
            strokeWidth = 2.8.dp
        )
    }
}
