package com.valdanix.sdk.hotspots.data

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that ignores the frame analysis results.
 */
internal object FrameAnalysisCollector : FlowCollector<Pair<Boolean, Int>> {
    /**
     * Drops every value, so the flow is collected only for its side effects.
     */
    override suspend fun emit(value: Pair<Boolean, Int>) {}
}
